/*
 * A base for handlers that run on a LooperThread started in the constructor. handleMessage routes
 * what -1 to onSent, -2 to onUnhandledMessage and any other value to onMessage. Returning false
 * lets the Handler's own handleMessage run afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public abstract class WorkerHandler implements Handler.Callback {
    protected final Handler handler;

    public WorkerHandler() {
        LooperThread looper = new LooperThread();
        looper.start();
        // getLooper blocks until the new thread has prepared its looper, so the handler is bound
        // to that thread.
        handler = new Handler(looper.getLooper(), this);
    }

    protected void onSent(Message msg){
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -2:
                onUnhandledMessage(msg);
                break;
            case -1:
                // messages posted through send()
                onSent(msg);
                break;
            default:
                onMessage(msg);
                break;
        }
        return false;
    }

    protected abstract void onMessage(Message msg);

    protected void onUnhandledMessage(Message msg){
    }

    public void post(){
        // Sends a -1 message with zero arguments and a null object, so it arrives at onSent.
        send(0, 0, null);
    }

    public void send(int arg1, int arg2, Object obj){
        Message msg = new Message();
        msg.what = -1;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

}
