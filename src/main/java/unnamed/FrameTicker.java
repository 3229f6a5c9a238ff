/*
 * Runnable that the engine's handler posts; each run draws and schedules one slideshow frame.
 */
package unnamed;

class FrameTicker implements Runnable {
	final SlideshowEngine engine;
	
	FrameTicker(SlideshowEngine owner) {
		engine = owner;
	}
	
	@Override
	public void run() {
		engine.drawFrame();
	}
}
