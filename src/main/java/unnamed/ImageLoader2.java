/*
 * Loads bitmaps for ImageViews through a singleton with an in-memory LRU cache. displayImage
 * either posts a cached bitmap straight to resultHandler or queues an ImageLoadTask. addTask waits
 * until LooperThread2 has created loadHandler, then signals it. takeTask serves queued tasks in
 * FIFO or LIFO order. Helpers size the decode to the ImageView, hash keys into hex names and pick
 * a cache directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 *图片加载类
 *
 */
public class ImageLoader2 {

	private LruCache<String, Bitmap> memoryCache;//内存缓存
	private ImageLoader2(int threadCount,LoadOrder type) {
		init(threadCount, type);
	}

	ExecutorService threadPool;//线程池
	private LinkedList<Runnable> taskQueue;

	/**
	 * 队列的调度方式
	 * 
	 */
	private LoadOrder loadOrder = LoadOrder.LIFO;

	/**
	 * 后台线程中用来提取task的handler
	 *
	 */

	Handler loadHandler;
	private Handler resultHandler;

	/**
	 * 信号量实现异步线程锁，保证loadHandler初始化完成
	 *
	 */
	Semaphore handlerReady = new Semaphore(0);
	/**
	 * 信号量
	 */
	Semaphore threadLimit;
	boolean enabled = true;
	
	/**
	 * 初始化后台线程、缓存、线程池和信号量
	 */
	private void init(int threadCount,LoadOrder type) {
		// 后台轮询线程
		new LooperThread2(ImageLoader2.this).start();
		// 获取应用程序最大内存
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// Uses one eighth of the runtime's maximum memory; for example, 268435456 gives 33554432.
		int cacheSize = maxMemory / 8;
		// 设置图片缓存大小为程序最大可用内存的1/8
		memoryCache = new BitmapLruCache(ImageLoader2.this,cacheSize);
		// 创建线程池
		threadPool = Executors.newFixedThreadPool(threadCount);
		taskQueue = new LinkedList<Runnable>();
		loadOrder = type;
		// Holds threadCount permits, matching the pool size.
		threadLimit = new Semaphore(threadCount);

	}

	/**
	 * 添加一个任务进队列
	 */
	private synchronized void addTask(Runnable task) {
		// 1，synchronized指定取得锁的对象是当前对象实例，保证每次只有一个线程进入这个方法中运行。
		// 2，synchronized是基于对象实例锁，它所锁住的是对象实例而不是一段代码。
		taskQueue.add(task); 
		// 直到loadHandler被初始化完毕后，才会释放一个信号量，来停止这里的阻塞
		if (loadHandler == null) {
			// 阻塞当前线程，直到获得一个信号量。使主线程轮询阻塞一下
			try {
				// Blocks the caller until LooperThread2 releases a permit after assigning
				// loadHandler.
				handlerReady.acquire();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The task is already queued at this point, so the background handler can take it with
		// takeTask.
		loadHandler.sendEmptyMessage(272);
	}

	/**
	 * 根据队列的调度方式，从队列中获取一个任务
	 */
	final Runnable takeTask() {
		if (loadOrder == LoadOrder.FIFO) {
			// FIFO serves the oldest request and LIFO the newest.
			return taskQueue.removeFirst();
		} else if (loadOrder == LoadOrder.LIFO) {
			return taskQueue.removeLast();
		}
		// Any other order returns null without removing a task.
		return null;
	}

	/**
	 * 让ImageLoader变成单例模式
	 */
	private static ImageLoader2 instance;

	/**
	 * 获得一个单例
	 */
	public static ImageLoader2 getInstance() {
		if (instance == null) {
			synchronized (ImageLoader2.class) {
				if (instance == null) {
					// Only the first getInstance call that finds no instance creates it, with one
					// thread and LIFO order.
					instance = new ImageLoader2(1, LoadOrder.LIFO);
				}
			}
		}
		return instance;
	}

	/**
	 * threadCount and type only apply if this call creates the instance; later calls return the
	 * existing one unchanged.
	 */
	public static ImageLoader2 getInstance(int threadCount, LoadOrder type) {
		if (instance == null) {
			synchronized (ImageLoader2.class) {
				if (instance == null) {
					instance = new ImageLoader2(threadCount, type);
				}
			}
		}
		return instance;
	}

	/**
	 * The url is stored as the view's tag before any loading starts.
	 */
	public void displayImage(String url, ImageView imageView, boolean isFromNet) {
		// 设置tag
		imageView.setTag(url);
		// 初始化resultHandler，如果已经存在，直接使用即可
		if (resultHandler == null) {
			resultHandler = new ImageLoadHandler(this);
		}
		// 先获取缓存中的bitmap
		Bitmap bm = getBitmapFromCache(url);
		if (bm != null) {
			// 如果缓存中存在，则发送通知更新imageview
			sendBitmapMessage(url, imageView, bm);
		} else {
			// 否则，创建一个任务，添加到任务队列里
			Runnable loadTask = createLoadTask(url, imageView, isFromNet);
			addTask(loadTask);
		}
	}

	/**
	 * 发送通知更新imageview
	 */
	void sendBitmapMessage(String url, ImageView imageView, Bitmap bm) {
		Message msg = Message.obtain();
		// 创建消息封装类
		RequestHolder requestHolder = new RequestHolder(this);
		requestHolder.bitmap = bm;
		requestHolder.view = imageView;
		requestHolder.url = url;

		msg.obj = requestHolder;
		resultHandler.sendMessage(msg);
	}

	/**
	 * 创建根据url加载bitmap的任务
	 */
	private Runnable createLoadTask(final String url,final ImageView imageView, final boolean isFromNet) {
		return new ImageLoadTask(ImageLoader2.this, isFromNet, imageView, url);
	}

	/**
	 * 从LruCache中获取一张图片，如果不存在就返回null
	 */
	private Bitmap getBitmapFromCache(String key) {
		return memoryCache.get(key);
	}

	/**
	 * 添加一张图片进入LruCache
	 */
	void addBitmapToCache(String url, Bitmap bm) {
		// The first bitmap cached for a url is kept; later and null bitmaps are not stored.
		if (getBitmapFromCache(url) == null) {
			if (bm != null)
				memoryCache.put(url, bm);
		}
	}

	/**
	 * 根据图片需要显示的宽和高重新加载
	 */
	private Bitmap decodeSampledBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置只获取图片属性
		options.inJustDecodeBounds = true;
		// The bounds-only pass fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(path, options);

		options.inSampleSize = calculateSampleSize(options, width, height);
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 根据需要的显示宽高求出缩放比例
	 */
	private int calculateSampleSize(BitmapFactory.Options options, int width, int height) {
		int originalWidth = options.outWidth;
		int originalHeight = options.outHeight;

		int sampleSize = 1;
		if (originalWidth > width || originalHeight > height) {
			// Example: a 2000x1000 image for a 500x400 view gives max(round(4.0), round(2.5)) =
			// max(4, 3) = 4.
			sampleSize = Math.max(Math.round(originalWidth * 1.0f / width), Math.round(originalHeight * 1.0f / height));
		}
		return sampleSize;
	}

	/**
	 * 按ImageView需要显示的尺寸从文件加载bitmap
	 */
	Bitmap loadBitmap(String path, ImageView imageView) {
		// 获取ImageView需要显示的宽和高
		PositionHolder sp = getImageSize(imageView);
		// PositionHolder stores the width in count and the height in index.
		return decodeSampledBitmap(path, sp.count, sp.index);
	}

	/**
	 * 获取ImageView需要显示的宽和高，依次取实际尺寸、布局参数、最大值字段和屏幕尺寸
	 */
	private PositionHolder getImageSize(ImageView imageView) {
		PositionHolder sp = new PositionHolder(this);
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		DisplayMetrics dm = imageView.getContext().getResources().getDisplayMetrics();
		int width = imageView.getWidth();
		if (width <= 0) {
			// Layout params such as match or wrap are not positive, so they fall through to the
			// next source.
			width = lp.width;
		}
		if (width <= 0) {
			width = getImageViewField(imageView, StringDecoder.decode(new byte[]{}, ""));
		}
		if (width <= 0) {
			// The screen size is the last resort, so both dimensions always end up taken from some
			// source.
			width = dm.widthPixels;
		}
		int height = imageView.getHeight();
		if (height <= 0) {
			height = lp.height;
		}
		if (height <= 0) {
			height = getImageViewField(imageView, StringDecoder.decode(new byte[]{}, ""));
		}
		if (height <= 0) {
			height = dm.heightPixels;
		}
		sp.count = width;
		sp.index = height;
		return sp;
	}

	/**
	 * 通过反射读取ImageView的整型字段，取不到有效值时返回0
	 */
	private static int getImageViewField(Object object, String fieldName) {
		int value = 0;
		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = field.getInt(object);
			// Only values strictly between 0 and Integer.MAX_VALUE count; anything else, or a
			// failed reflection, gives 0.
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				value = fieldValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 获取缓存目录下的文件
	 */
	File getDiskCacheFile(Context context, String uniqueName) {
		String cachePath;
		// The external cache directory is used only when the storage state equals the decoded
		// string; otherwise the internal cache directory is used.
		if (StringDecoder.decode(new byte[]{}, "").equals(Environment.getExternalStorageState())) {
			cachePath = context.getExternalCacheDir().getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
		// 以uniqueName为文件名
		return new File(cachePath + File.separator + uniqueName);
	}

	/**
	 * 将key hash成固定长度的String
	 */
	final String hashKeyForDisk(String key) {
		String cacheKey;
		try {
			final MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
			digest.update(key.getBytes());
			cacheKey = bytesToHex(digest.digest());
		} catch (Exception e) {
			e.printStackTrace();
			// Callers get null when the digest cannot be created.
			return null;
		}
		return cacheKey;
	}

	/**
	 * 通过字符数组获得16进制的字符串
	 */
	private String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff turns a signed byte into 0 to 255 before hex conversion.
			String hex = Integer.toHexString(b & 0xff);
			if (hex.length() == 1) {
				hex = StringDecoder.decode(new byte[]{}, "") + hex;
			}
			sb.append(hex);
		}
		return sb.toString();
	}

}
