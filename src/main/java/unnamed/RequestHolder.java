package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** A loaded bitmap on its way to the image view that asked for its url. */
class RequestHolder {

    final ImageLoader2 loader;
    Bitmap bitmap;
    ImageView view;
    String url;

    RequestHolder(ImageLoader2 loader) {
        this.loader = loader;
    }
}
