package a.A.A.io;

import unnamed.BaseActivity;

/**
 * The X5 browser screen's type: the application's swipe-back filter knows it by this class, and the
 * X5 web view reports long presses on images and links to its handler.
 */
public abstract class x5_Tool extends BaseActivity {

    public interface LongClickHandler {
        void onImageLongClick(int x, int y, int type, String extra);

        void onLinkLongClick(int x, int y, int type, String extra);
    }
}
