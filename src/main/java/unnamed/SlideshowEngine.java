/*
 * Live wallpaper engine that shows a SlideshowView's pictures, switching once per second while
 * visible. A Handler posts a FrameTicker that calls drawFrame, which redraws the current picture
 * and, while visible, schedules the next tick and advances the picture. Surface and visibility
 * callbacks restart or cancel the pending tick, and surface loss makes the view recycle its cached
 * bitmaps.
 */
package unnamed;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import nico.styTool.LiveWallpaperService;

public class SlideshowEngine extends WallpaperService.Engine {

    private SlideshowView view;
    private Handler handler;
    private Runnable frameTask;
    private final SurfaceHolder surfaceHolder;
    final LiveWallpaperService owner;
    
    public SlideshowEngine(LiveWallpaperService owner) {
        // Engine is an inner class of WallpaperService, so the outer service instance is supplied
        // through owner.super().
        owner.super();
        surfaceHolder = getSurfaceHolder();
        this.owner = owner;
        view = new SlideshowView(owner.getBaseContext());
		// Loads the first picture so the first posted frame has a bitmap to draw.
		view.onHolderReady(surfaceHolder);
		handler = new Handler();
		createFrameTask();
		handler.post(frameTask);

		setOffsetNotificationsEnabled(true);
	};

    private void createFrameTask() {
    	frameTask = new FrameTicker(this);
    }
    
    final void drawFrame() {
        if (view == null) return;
        // Cancelling first leaves at most one tick pending, even when callbacks call drawFrame
        // directly or post extra ticks.
        handler.removeCallbacks(frameTask);
        // SlideshowView.surfaceChanged ignores format and size and draws the current bitmap
        // stretched to the canvas.
        view.surfaceChanged(this.surfaceHolder, -1, view.getWidth(), view.getHeight());
        if (!isVisible()) return;
        // The picture advances after drawing, so the new bitmap appears on the next tick, 1000 ms
        // later.
        handler.postDelayed(frameTask, 1000);
        view.nextFrame();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacks(frameTask);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        super.onSurfaceChanged(surfaceHolder, i, i2, i3);
        drawFrame();
    }
    
    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        drawFrame();
		if (view != null) view.surfaceCreated(surfaceHolder);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        if (handler != null) handler.removeCallbacks(frameTask);
		if (view != null) view.surfaceDestroyed(surfaceHolder);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
		if(handler != null) {
			if (visible) {
				handler.post(frameTask);
				return;
			}
			handler.removeCallbacks(frameTask);
		}
	}
}
