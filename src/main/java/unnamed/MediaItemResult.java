/*
 * Delivers a media item lookup to a MediaResultCallback as a Bundle holding the item under
 * media_item, with code 0. sendError falls through to the base class, which throws.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;

public class MediaItemResult extends ResultFuture<MediaBrowserCompat.MediaItem> {
    final MediaBrowserServiceCompat service;
    final MediaResultCallback callback;

    public MediaItemResult(MediaBrowserServiceCompat service, Object outerId, MediaResultCallback callback) {
        super(outerId);
        this.service = service;
        this.callback = callback;
    }

    @Override
    void onSendResult(MediaBrowserCompat.MediaItem item) {
        // Flag bit 2 set: report an error instead of the item
        if ((getFlags() & 2) != 0) {
            callback.send(-1, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("media_item", item);
            callback.send(0, bundle);
        }
    }
}
