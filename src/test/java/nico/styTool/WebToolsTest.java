/*
 * Tests the web and media screens under Robolectric. A loopback HTTP server serves one fixed page
 * for the two WebView screens. The GIF screen turns a two-frame clip from the shadow retriever
 * into a GIF whose bytes are then parsed. The picture picker lists a folder under external storage
 * and deletes it on confirm. The server is created before each test and stopped after it, and
 * pageUrl carries its port into the tests; the GIF test waits for background work by polling the
 * export state while it drains the main looper.
 */
package nico.styTool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.ExportState;
import unnamed.FileEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebToolsTest {

    /**
     * Created again for each test by servePage; stopServer shuts it down so that servers do not
     * pile up across tests.
     */
    private HttpServer server;
    private String pageUrl;

    @Before
    public void servePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.html", exchange -> {
            byte[] body = "<html><body><h1>local page</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // A length greater than zero sets a fixed Content-Length, so exactly body.length bytes
            // must be written below.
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
        // A delay of 0 closes the server at once, without waiting for exchanges still open.
        server.stop(0);
    }

    @Test
    public void theX5ScreenShowsThePageItIsOpenedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XO5_Activity.class)
                .setData(Uri.parse(pageUrl));
        // The page address travels as the intent's data, and the X5 view's URL must then equal it.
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
        // Calls the client's override hook directly, as following a link would. It must return
        // true, and the link must have loaded in the same view, so the URL goes from empty to
        // pageUrl.
        assertTrue(shadowOf((WebView) webView).getWebViewClient().shouldOverrideUrlLoading(webView, pageUrl));
        assertEquals(pageUrl, webView.getUrl());
    }

    @Test
    public void theGifScreenExportsThePickedVideosFirstSecondsAsAGif() throws Exception {
        Viewhtml activity = Robolectric.setupActivity(Viewhtml.class);
        activity.findViewById(R.id.u2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result with request code 1, and its result is later
        // delivered under that same code.
        assertEquals(1, pick.requestCode);

        // The host decodes no video: the short clip is two frames, 250 ms apart, served for the path
        // that the export reads. Viewhtml.getPath matches no scheme (their names are hidden), so that
        // path is the empty default of the hidden preference, not the picked file's.
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        // The file only needs to exist; its frames come from the shadow retriever, not from
        // decoding the file.
        Files.write(clip.toPath(), new byte[]{0});
        // Frame times are in microseconds, so 0 and 250000 are two frames a quarter of a second
        // apart.
        ShadowMediaMetadataRetriever.addFrame("", 0, frame(Color.RED));
        ShadowMediaMetadataRetriever.addFrame("", 250000, frame(Color.BLUE));
        // Delivers the picked file as a RESULT_OK answer from the picker. After that the screen
        // must report READY before any export starts.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals(ExportState.READY, Viewhtml.getSelectionState(activity));

        activity.findViewById(R.id.u2).performClick();
        // The export runs off the main thread. The loop sleeps 50 ms and drains the looper up to
        // 600 times, so it waits about 30 seconds at most before the assertion below fails.
        for (int i = 0; i < 600 && Viewhtml.getSelectionState(activity) != ExportState.DONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ExportState.DONE, Viewhtml.getSelectionState(activity));

        // The GIF goes beside the external storage folder, named by the time (its folder separator,
        // name ending and "GIF89a" header are hidden, so the file starts at the screen descriptor).
        File storage = Environment.getExternalStorageDirectory();
        // Keeps only names that start with the storage folder's name and are longer than it, which
        // matches the exported file beside the folder and never the folder itself.
        File[] written = storage.getParentFile().listFiles((dir, name) ->
                name.startsWith(storage.getName()) && name.length() > storage.getName().length());
        assertEquals(1, written.length);
        byte[] gif = Files.readAllBytes(written[0].toPath());
        // GIF sizes are little-endian 16-bit values, low byte first: bytes 0x1C 0x02 give 0x21C,
        // which is 540. The 540 by 960 checked here does not come from the 64 by 64 frames.
        assertEquals(540, (gif[0] & 0xff) | (gif[1] & 0xff) << 8);
        assertEquals(960, (gif[2] & 0xff) | (gif[3] & 0xff) << 8);
        int images = 0;
        // Counts graphic control extensions, one per frame; the bound keeps every index the check
        // reads inside the array.
        for (int i = 0; i + 9 < gif.length; i++) {
            // each frame's graphic control block: 0x21 0xF9 0x04
            if (gif[i] == 0x21 && (gif[i + 1] & 0xff) == 0xF9 && gif[i + 2] == 4) {
                images++;
            }
        }
        assertEquals(2, images);
        // 0x3B is the GIF trailer, so the file must end as a complete GIF.
        assertEquals(0x3b, gif[gif.length - 1]);
    }

    private static Bitmap frame(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void thePickerListsAFoldersPicturesAndClearsItOnConfirm() throws Exception {
        // Three real PNG files in a folder under the shadowed external storage, so the grid should
        // show three pictures.
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/trip");
        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                frame(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ChoseImg_styT activity = Robolectric.setupActivity(ChoseImg_styT.class);
        // The scan stops at the storage state, compared with a hidden name: no scan, no folder popup.
        assertNull(ChoseImg_styT.getProgressDialog(activity));
        assertNull(ChoseImg_styT.getFolderPopup(activity));

        // What the scan hands on when it finds the folder: the folder, then the popup.
        FileEntry entry = new FileEntry();
        entry.setPath(folder.getPath());
        entry.setTitle(new File(folder, "a.png").getPath());
        entry.setPosition(3);
        ChoseImg_styT.getFolders(activity).add(entry);
        ChoseImg_styT.accessShowFolderPopup(activity);
        activity.findViewById(R.id.ld).performClick();
        assertTrue(ChoseImg_styT.getFolderPopup(activity).isShowing());

        ListView rows = (ListView) ChoseImg_styT.getFolderPopup(activity).getContentView().findViewById(R.id.folder_list);
        // Picking the first row must close the popup, fill the grid with the folder's three files
        // and set the count label to "3".
        shadowOf(rows).performItemClick(0);
        assertFalse(ChoseImg_styT.getFolderPopup(activity).isShowing());
        assertEquals(3, ((GridView) activity.findViewById(R.id.lc)).getAdapter().getCount());
        assertEquals("3", ((TextView) activity.findViewById(R.id.la)).getText().toString());

        // a subfolder goes with it
        new File(folder, "old").mkdirs();
        new FileOutputStream(new File(folder, "old/d.png")).close();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper, so work scheduled by the confirmation has run before the folder
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(folder.exists());
    }
}
