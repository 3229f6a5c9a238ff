/*
 * Handles the result of a Bmob query. When it succeeds, it shows a short toast and launches an
 * intent whose data URI is a decoded prefix followed by the item's content. When it fails, it
 * toasts the numeric error code. done casts the untyped result to ContentItem and hands it to
 * handleResult.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import dump.j.ContentItem;

final class OpenLinkQueryListener extends QueryListener {
    final FragmentActivity activity;

    OpenLinkQueryListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Object result, BmobException error) {
        handleResult((ContentItem) result, error);
    }

    /** On success, shows a toast and opens the item's content as a link; otherwise shows the error code. */
    public void handleResult(ContentItem item, BmobException error) {
        if (error == null) {
            ShortToast.showShortToast(activity, StringDecoder.decode(new byte[]{},""));
            Intent intent = new Intent();
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},"")+item.getContent()));
            try {
                // Any exception from launching, such as no activity matching the URI, is swallowed
                // so the callback cannot crash the host activity.
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            Toast.makeText(this.activity, error.getErrorCode()+"", Toast.LENGTH_SHORT).show();
        }
    }
}
