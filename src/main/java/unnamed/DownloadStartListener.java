/*
 * Handles WebView download starts when a boolean preference, defaulting to true, is enabled. It
 * shows a dialog with the content disposition, the MIME type, the formatted size and the raw byte
 * count. Its positive, neutral and negative buttons get listeners that each hold this object and
 * the download URL.
 */
package unnamed;

import android.webkit.DownloadListener;

import dump.z.Main2Activity;

public class DownloadStartListener implements DownloadListener {
    final Main2Activity activity;

    private DownloadStartListener(Main2Activity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is not used; construction only records the activity.
     */
    public DownloadStartListener(Main2Activity activity, DontAskAgainClickListener listener) {
        this(activity);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The cast requires the stored preference to be a Boolean. The if then auto-unboxes it.
        Boolean enabled = (Boolean)PrefsStore.getPreference(this.activity, StringDecoder.decode(new byte[] {}, ""), true);
        if (enabled) {
            // Prefixing the empty string turns a null disposition into the text "null", so replace
            // never runs on null.
            String disposition = "" + contentDisposition;
            disposition = disposition.replace(StringDecoder.decode(new byte[] {}, ""), "");
            (new DialogBuilder(this.activity)).setTitle(StringDecoder.decode(new byte[] {}, ""))
                    .setMessage(StringDecoder.decode(new byte[] {}, "") + disposition + StringDecoder.decode(new byte[] {}, "") + mimetype + StringDecoder.decode(new byte[] {}, "") + Main2Activity.formatFileSize(this.activity, "" + contentLength) + StringDecoder.decode(new byte[] {}, "") + contentLength + StringDecoder.decode(new byte[] {}, ""))
                    .setPositiveButton(StringDecoder.decode(new byte[] {}, ""), new OpenUrlClickListener2(this, url))
                    .setNeutralButton(StringDecoder.decode(new byte[] {}, ""), new ShareClickListener3(this, url))
                    .setNegativeButton(StringDecoder.decode(new byte[] {}, ""), new CopyClickListener2(this, url)).create().show();
        }
    }
}
