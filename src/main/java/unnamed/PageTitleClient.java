/*
 * Copies each page title reported through ContentDelegate into Main7Activity's title. Any
 * Exception from setTitle is printed and swallowed instead of reaching the caller.
 */
package unnamed;

import android.webkit.WebView;

import mivefen.Activity.Main7Activity;

public class PageTitleClient implements ContentDelegate {
    final Main7Activity activity;

    public PageTitleClient(Main7Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleChanged(WebView webview, String title) {
        try {
            this.activity.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
