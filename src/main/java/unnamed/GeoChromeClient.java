/*
 * Chrome client for the main activity's web view. It answers new-window requests with a fresh
 * WebView and asks the user in a dialog before answering a geolocation prompt for an origin. Title
 * and progress handling are passed on to the default implementation.
 */
package unnamed;

import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import mivefen.Activity.MainActivity;

public class GeoChromeClient extends WebChromeClient {
    final MainActivity activity;

    private GeoChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The transport carried in resultMsg.obj must receive the new WebView before sendToTarget.
        // Returning true tells WebView that a window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
        transport.setWebView(new WebView(view.getContext()));
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        DialogBuilder builder = new DialogBuilder(this.activity);
        builder.setTitle(StringDecoder.decode(new byte[]{}, ""));
        // The allow and deny button listeners each receive this prompt's callback and origin. The
        // dialog can be dismissed without pressing either button.
        builder.setMessage(origin + StringDecoder.decode(new byte[]{}, "")).setCancelable(true).setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new GeolocationAllowListener(this, callback, origin)).setNegativeButton(StringDecoder.decode(new byte[]{}, ""), new GeolocationDenyListener(this, callback, origin));
        builder.create().show();
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * Only the activity is kept; the second argument is unused.
     */
    public GeoChromeClient(MainActivity activity, UrlTextWatcher ignored) {
        this(activity);
    }
}
