package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import dump.z.Main2Activity$MyWebChromeClient;

public class GeolocationAllowListener implements DialogInterface.OnClickListener{
    final Main2Activity$MyWebChromeClient client;

    final GeolocationPermissions.Callback callback;

    final String origin;

    public GeolocationAllowListener(Main2Activity$MyWebChromeClient client, GeolocationPermissions.Callback callback, String origin) {
        this.client = client;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(origin, true, true);
    }
}
