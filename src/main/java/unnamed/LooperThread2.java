/*
 * Background thread that sets up a Looper and then assigns ImageLoader2's loadHandler. It then
 * releases handlerReady so that blocked addTask calls can continue, and runs the loop that handles
 * their messages.
 */
package unnamed;

import android.os.Looper;

/**
 *后台轮询线程
 *
 */
class LooperThread2 extends Thread {

		final ImageLoader2 loader;
		
		/**
		 * 构造函数
		 */
        LooperThread2(ImageLoader2 loader){
                this.loader=loader;
        }

        /**
		 *初始化后台线程loadHandler，并释放信号量通知loadHandler已就绪。
		 *组装messageQueue
		 */
        @Override
        public void run(){
                // Must come before the handler is created so that the thread has a message queue
                // for it.
                Looper.prepare();
                //初始化后台线程的加载任务handler
                loader.loadHandler=new LoadExecutorHandler(this);
                //释放一个信号量，保证loadHandler已经初始化完毕
                loader.handlerReady.release();
                // Blocks for the life of the thread, dispatching messages to loadHandler; any code
                // after it would not run while the loop runs.
                Looper.loop();//组装messageQueue
        }

}
