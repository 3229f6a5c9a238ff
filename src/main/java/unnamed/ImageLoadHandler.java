package unnamed;

import android.os.Handler;
import android.os.Message;

/** Sets a loaded bitmap on its image view, on the main thread, if the view still shows that url. */
class ImageLoadHandler extends Handler {

    final ImageLoader2 loader;

    ImageLoadHandler(ImageLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        RequestHolder holder = (RequestHolder) msg.obj;
        if (holder.url.equals(holder.view.getTag())) {
            holder.view.setImageBitmap(holder.bitmap);
        }
    }
}
