/*
 * Stand-in for the AgentWeb web container's title callback (renamed into package unnamed), which no registry
 * serves for the support library: told the title of each page that the container shows.
 */
package unnamed;

import android.webkit.WebView;

public interface ContentDelegate {
    void onTitleChanged(WebView webView, String title);
}
