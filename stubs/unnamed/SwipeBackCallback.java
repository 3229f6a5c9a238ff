/*
 * Stand-in for the swipe-back library's callback (renamed into package unnamed), which no registry serves.
 */
package unnamed;

public interface SwipeBackCallback {

    boolean isSupportSwipeBack();

    void onSwipeBackLayoutCancel();

    void onSwipeBackLayoutExecuted();

    void onSwipeBackLayoutSlide(float slideOffset);
}
