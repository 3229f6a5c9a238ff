package dump.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of WebViewnico's layout (a view, despite its name).
 */
public class BaseWebActivity extends WebView {

    public BaseWebActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
