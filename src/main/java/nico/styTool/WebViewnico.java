/*
 * Loads a page into the layout's web view and binds that view to WebPresenter together with the
 * view's current URL.
 */
package nico.styTool;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import dump.web.BaseWebActivity;

import unnamed.BaseActivity;
import unnamed.UrlStrings;
import unnamed.WebPresenter;

public final class WebViewnico extends BaseActivity {
    /**
     * 5 * 1024 * 1024 is 5,242,880 bytes.
     */
    private static int maxCacheSize = 5 * 1024 * 1024;
    /**
     * True on KitKat (API 19) and earlier, computed once when the class loads.
     */
    private static final boolean isOldSdk = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
    private boolean webEnabled = true;
    private boolean cacheEnabled = true;
    private Handler.Callback callback = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_webviewnico);
        // The WebPresenter built here with this activity is not stored in a field.
        new WebPresenter(this);
        BaseWebActivity webView = (BaseWebActivity) this.findViewById(R.id.web_view);
        webView.loadUrl(UrlStrings.decode(""));
        // getUrl is read right after loadUrl, so it is whatever URL the view reports at that
        // moment.
        WebPresenter.bind(webView, webView.getUrl());
    }
}
