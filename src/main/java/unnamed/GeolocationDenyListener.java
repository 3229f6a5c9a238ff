/*
 * Dialog button handler that refuses geolocation for the stored origin through the WebView
 * permission callback. Retain is true, so the refusal is kept beyond the current page.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public class GeolocationDenyListener implements DialogInterface.OnClickListener{
    final GeoChromeClient client;

    final GeolocationPermissions.Callback callback;

    final String origin;

    public GeolocationDenyListener(GeoChromeClient client, GeolocationPermissions.Callback callback, String origin) {
        this.client = client;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(origin, false, true);
    }
}
