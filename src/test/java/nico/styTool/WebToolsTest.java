package nico.styTool;

import android.content.Intent;
import android.net.Uri;

import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import dump.web.BaseWebActivity;

import nico.styTool.view.X5ObserWebView;
import nico.styTool.view.XO5_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebToolsTest {

    private HttpServer server;
    private String pageUrl;

    @Before
    public void servePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.html", exchange -> {
            byte[] body = "<html><body><h1>local page</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theX5ScreenShowsThePageItIsOpenedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XO5_Activity.class)
                .setData(Uri.parse(pageUrl));
        XO5_Activity activity = Robolectric.buildActivity(XO5_Activity.class, intent).setup().get();
        X5ObserWebView webView = (X5ObserWebView) activity.findViewById(R.id.x5_web_view);
        assertEquals(pageUrl, webView.getUrl());
    }

    @Test
    public void thePlainWebScreenOpensTheLinksItFollowsInItself() {
        WebViewnico activity = Robolectric.setupActivity(WebViewnico.class);
        BaseWebActivity webView = (BaseWebActivity) activity.findViewById(R.id.web_view);
        // The screen's own address is hidden (""); a link to the page served here opens in the same view.
        assertEquals("", webView.getUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf((WebView) webView).getWebViewClient().shouldOverrideUrlLoading(webView, pageUrl));
        assertEquals(pageUrl, webView.getUrl());
    }
}
