/*
 * Surface view that holds one current bitmap and draws it stretched over the whole canvas of a
 * given SurfaceHolder. nextFrame steps a wrapping index through the picture list, decodes each
 * picture's resource once and keeps it in a memory-bounded LRU cache keyed by path.
 * surfaceDestroyed empties that cache and recycles the bitmaps it held.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.LruCache;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.Map;

public class SlideshowView extends SurfaceView implements SurfaceHolder.Callback {
	private LruCache<String, Bitmap> bitmapCache;

	private Paint paint;
	private Bitmap currentBitmap;
	private Context context;
	private List<ImageItem> pictures;

	private int index;

	public void onHolderReady(SurfaceHolder surfaceHolder) {
		nextFrame();
	}

	private void drawFrame(SurfaceHolder surfaceHolder) {
		// A bitmap already recycled by releaseBitmaps is skipped rather than drawn.
		if (currentBitmap == null || currentBitmap.isRecycled()) return;
		Canvas canvas = surfaceHolder.lockCanvas();

		// lockCanvas returns null while the surface is not ready, and then nothing is drawn.
		if (canvas == null) return;

		Rect rect = new Rect();
		rect.top = 0;
		rect.left = 0;
		rect.bottom = canvas.getHeight();
		rect.right = canvas.getWidth();

		// A null source rect draws the whole bitmap scaled to fill the destination, e.g. any image
		// stretched onto a 1080x1920 canvas.
		canvas.drawBitmap(currentBitmap, null, rect, paint);
		surfaceHolder.unlockCanvasAndPost(canvas);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		drawFrame(holder);
	}

	public SlideshowView(Context context) {
        super(context);
		this.context = context;
		index = 0;
		initPictures();
		initCache();
		initPaint();
	}

	private void initCache() {
	   int maxMemory = (int) Runtime.getRuntime().maxMemory();
	   // One eighth of the heap limit in bytes, matching BitmapCache3's byte-sized entries; e.g. a
	   // 256 MB heap gives a 32 MB cache.
	   int maxSize = maxMemory / 8;
	   bitmapCache = new BitmapCache3(this, maxSize);
	}
	
	private void initPictures() {
		pictures = new PictureList(this, 10);
	}
	
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		holder.removeCallback(this);
		drawFrame(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseBitmaps();
	}
	
	public void releaseBitmaps() {
	   try {
		   if(bitmapCache != null && bitmapCache.size() > 0) {
			   // The snapshot is taken first because evictAll drops the cache's references, and
			   // the copy keeps the bitmaps reachable so they can be recycled.
			   Map<String, Bitmap> map = bitmapCache.snapshot();
	           bitmapCache.evictAll();
	           if( map != null && map.size() > 0) {
	               for(Map.Entry<String, Bitmap> entry : map.entrySet()) {
	                   if(entry != null && entry.getValue() != null && !entry.getValue().isRecycled()) entry.getValue().recycle();
	               }
	               map.clear();
	           }
	        }
	   }
	   catch (Exception e) {
		   e.printStackTrace();
	   }
	}

	public void nextFrame() {
		ImageItem item = pictures.get(index);
		if (item != null) {
			Bitmap image = bitmapCache.get(item.getPath());
			if (image == null) {
				// The item's getIndex value is used as the drawable resource id; only a successful
				// decode is cached.
				image = BitmapFactory.decodeResource(getResources(), item.getIndex());
				if (image != null) bitmapCache.put(item.getPath(), image);
			}
			// If decoding fails, the previous bitmap stays current.
			if (image != null) currentBitmap = image;
		}
		index++;
		// The index wraps, e.g. with three pictures it runs 0, 1, 2, 0.
		if (index >= pictures.size()) index = 0;
	}
}
