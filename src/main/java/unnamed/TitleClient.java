/*
 * Copies each page title reported through ContentDelegate into Main12Activity's title. Any
 * Exception from setTitle is printed and swallowed instead of reaching the caller.
 */
package unnamed;

import android.webkit.WebView;

import mivefen.Activity.Main12Activity;

public class TitleClient implements ContentDelegate {

    final Main12Activity activity;

    public TitleClient(Main12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleChanged(WebView webview, String title) {
        try {
            activity.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
