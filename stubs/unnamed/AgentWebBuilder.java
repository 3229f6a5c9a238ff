/*
 * Stand-in for the AgentWeb web container (renamed into package unnamed), which no registry serves for the
 * support library: setUrl puts an android.webkit.WebView into the given container and loads the page, with
 * the page's own clients; titles go to the ContentDelegate, a failed page shows the error layout, back goes
 * back in the page's history. It draws no progress indicator and keeps WebView's own user agent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWebBuilder {
    private final Activity activity;
    private ViewGroup container;
    private ViewGroup.LayoutParams layoutParams;
    private ContentDelegate titleClient;
    private WebChromeClient chromeClient = new WebChromeClient();
    private WebViewClient viewClient = new WebViewClient();
    private int errorLayout;
    private int background;
    private boolean defaultSettings;
    private boolean webCache;
    private SecurityMode securityMode = SecurityMode.normal;
    private WebView webView;

    private AgentWebBuilder(Activity activity) {
        this.activity = activity;
    }

    public static AgentWebBuilder with(Activity activity) {
        return new AgentWebBuilder(activity);
    }

    public AgentWebBuilder setContainer(ViewGroup container, ViewGroup.LayoutParams layoutParams) {
        this.container = container;
        this.layoutParams = layoutParams;
        return this;
    }

    public AgentWebBuilder useDefaultIndicator() {
        return this;
    }

    public AgentWebBuilder enableIndicator() {
        return this;
    }

    public AgentWebBuilder enableProgress() {
        return this;
    }

    public AgentWebBuilder useDefaultUserAgent() {
        return this;
    }

    public AgentWebBuilder useDefaultWebSettings() {
        this.defaultSettings = true;
        return this;
    }

    public AgentWebBuilder useWebCache() {
        this.webCache = true;
        return this;
    }

    public AgentWebBuilder setTitleClient(ContentDelegate titleClient) {
        this.titleClient = titleClient;
        return this;
    }

    public AgentWebBuilder setWebChromeClient(WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
        return this;
    }

    public AgentWebBuilder setWebViewClient(WebViewClient viewClient) {
        this.viewClient = viewClient;
        return this;
    }

    /**
     * The reloadId argument is ignored, so no view in the inflated error layout reloads the page,
     * unlike AgentWeb, where a click on the view with that id reloads it.
     */
    public AgentWebBuilder setErrorLayout(int layout, int reloadId) {
        this.errorLayout = layout;
        return this;
    }

    public AgentWebBuilder setSecurityMode(SecurityMode securityMode) {
        this.securityMode = securityMode;
        return this;
    }

    public AgentWebBuilder setBackground(int drawable) {
        this.background = drawable;
        return this;
    }

    public AgentWebBuilder setUrl(String url) {
        this.webView = new WebView(this.activity);
        WebSettings settings = this.webView.getSettings();
        if (this.defaultSettings) {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        settings.setCacheMode(this.webCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        boolean strict = this.securityMode == SecurityMode.strict;
        settings.setAllowFileAccess(!strict);
        settings.setAllowContentAccess(!strict);
        if (this.background != 0) {
            this.webView.setBackgroundResource(this.background);
        }
        this.webView.setWebChromeClient(new ChromeClient());
        this.webView.setWebViewClient(new ViewClient());
        this.container.addView(this.webView, this.layoutParams);
        this.webView.loadUrl(url);
        return this;
    }

    /** The page's chooser results would come here; this container offers no file chooser. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    /** The page's view, which also pauses, resumes and ends it. */
    public WebView getAgentWeb() {
        return this.webView;
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            chromeClient.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            chromeClient.onReceivedTitle(view, title);
            if (titleClient != null) {
                titleClient.onTitleChanged(view, title);
            }
        }
    }

    private class ViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            viewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            viewClient.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return viewClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            viewClient.onReceivedError(view, request, error);
            if (request.isForMainFrame() && errorLayout != 0) {
                container.removeView(view);
                container.addView(LayoutInflater.from(activity).inflate(errorLayout, container, false), layoutParams);
            }
        }
    }
}
