/*
 * Handles WebView page-load events. When a page finishes and its URL matches none of three
 * prefixes, the URL is saved to preferences and a dialog is shown whose buttons go to
 * OpenUrlClickListener and NoOpClickListener, both holding this client. On every finished page the
 * URL is then stored again under a second key. The HTTP and SSL error callbacks only pass through
 * to the WebViewClient defaults. The activity field is package-visible so the click listeners can
 * reach it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dump.z.Main2Activity;

public class BrowserWebViewClient extends WebViewClient {
    final Main2Activity activity;

    private BrowserWebViewClient(Main2Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The listener argument is not kept; only the activity is stored, through the private
     * constructor.
     */
    public BrowserWebViewClient(Main2Activity activity, DontAskAgainClickListener listener) {
        this(activity);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The dialog path runs only when the URL starts with none of the three prefixes from
        // ByteStringDecoder, so which pages qualify depends entirely on that output.
        if (!(url.startsWith(ByteStringDecoder.decode(new byte[]{}, "")))) {
            if (!(url.startsWith(ByteStringDecoder.decode(new byte[]{}, "")))) {
                if (!(url.startsWith(ByteStringDecoder.decode(new byte[]{}, "")))) {
                        String pageUrlKey = ByteStringDecoder.decode(new byte[]{}, "");

                        PrefsStore.putPreference(activity, pageUrlKey, url);
                        String dialogTextKey = ByteStringDecoder.decode(new byte[]{}, "");
                        String dialogText;

                        // The dialog title comes from preferences and falls back to an empty
                        // string when nothing is stored.
                        dialogText = (String) PrefsStore.getPreference(activity, dialogTextKey, "");
                        DialogBuilder builder = new DialogBuilder(activity).setTitle(dialogText);
                        String message = ByteStringDecoder.decode(new byte[]{}, "");
                        String positiveText = ByteStringDecoder.decode(new byte[]{}, "");
                        DialogBuilder dialogBuilder = builder.setMessage(message).setPositiveButton(positiveText, new OpenUrlClickListener(this));

                        String negativeText = ByteStringDecoder.decode(new byte[]{}, "");
                        DialogBuilder finalBuilder = dialogBuilder.setNegativeButton(negativeText, new NoOpClickListener(this));
                        finalBuilder.create().show();

                }
            }
        }
        // This runs after the prefix checks on every finished page, so the last URL is saved even
        // when the dialog is skipped.
        String lastUrlKey = ByteStringDecoder.decode(new byte[]{}, "");
        PrefsStore.putPreference(activity, lastUrlKey, "" + url);
    }

    /**
     * TargetApi marks this as an API 23 override; the body adds nothing beyond the default.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling cancels the load on certificate errors.
        super.onReceivedSslError(view, handler, error);
    }
}
