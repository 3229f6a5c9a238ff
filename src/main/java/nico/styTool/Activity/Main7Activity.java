/*
 * Takes an address typed by the user and, when it begins with a fixed prefix, downloads that page
 * on a background thread, then pulls out the first link matched by two regular expressions.
 * Redirects are followed by hand rather than by the connection itself. The worker thread reports
 * back only through Main7Handler messages: what = 1 after parsing, with the result left in the
 * link field, and what = -1 when the fetch throws. The static accessors give that handler access
 * to the input, result view, link and toast. onCreate must run first, since it builds the handler
 * and input field that the search and fetch paths use.
 */
package nico.styTool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nico.styTool.R;

import unnamed.BaseActivity;
import unnamed.Main7Handler;
import unnamed.NavHelper;
import unnamed.StringDecoder;
import unnamed.TextDecoder;

public final class Main7Activity extends BaseActivity {
    /**
     * Address read from the input on each search; fetchPage reads it later from the worker thread.
     */
    private String url = "";
    private EditText urlInput;
    private TextView resultView;
    /**
     * One toast is reused, so a new message replaces the shown one instead of queueing another.
     */
    private Toast toast;
    /**
     * First link found by parseLinks; it keeps its last value when a page yields no match.
     */
    private String link = "";
    private Handler handler = null;
    private NavHelper navHelper;
    /**
     * Runnable handed to a new Thread on each accepted search, so fetchPage runs off the UI
     * thread.
     */
    private final Runnable fetchTask = this::fetchPage;


    /**
     * Reads the redirect target header from the given response and opens a new connection to it.
     * It sets the method and headers, turns off automatic redirects and connects, then returns
     * that connection so the caller can check its status again. Errors are logged and rethrown, so
     * fetchPage's catch reports the failure.
     */
    private HttpURLConnection followRedirect(HttpURLConnection c1) throws IOException {
        String location;
        try {
            location = c1.getHeaderField(StringDecoder.decode(""));
            System.out.println(TextDecoder.decode("") + location + "");
            c1 = (HttpURLConnection) new URL(location).openConnection();
            c1.setRequestMethod(StringDecoder.decode(""));
            c1.setRequestProperty(TextDecoder.decode(""), "");
            c1.setRequestProperty(StringDecoder.decode(""), TextDecoder.decode(""));
            c1.setRequestProperty(StringDecoder.decode(""), TextDecoder.decode(""));
            // Kept off so each hop comes back here and the loop in fetchPage sees every status
            // code.
            c1.setInstanceFollowRedirects(false);
            c1.setConnectTimeout(5000);
            c1.connect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return c1;
    }

    /**
     * Runs on the worker thread: it connects to url, walks redirects until the status is 200,
     * reads the body and passes it to parseLinks. Any exception, such as a bad address or a
     * timeout, ends in a what = -1 message to the handler.
     */
    private void fetchPage() {
        StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL(this.url);
            HttpURLConnection c1 = (HttpURLConnection) url.openConnection();
            c1.setRequestMethod(TextDecoder.decode(""));
            c1.setRequestProperty(StringDecoder.decode(""), "");
            c1.setRequestProperty(TextDecoder.decode(""), StringDecoder.decode(""));
            c1.setRequestProperty(TextDecoder.decode(""), StringDecoder.decode(""));
            // Five-second limit on connecting only; the read timeout is left at its default.
            c1.setConnectTimeout(5000);
            c1.setInstanceFollowRedirects(false);
            c1.connect();
            int responseCode = c1.getResponseCode();
            // Redirects are followed by hand until the server answers with 200
            while (responseCode != 200) {
                // Any status other than 200 is treated as a redirect; each pass replaces c1 with
                // the next hop, so 302 followed by 200 takes one pass.
                c1 = followRedirect(c1);
                responseCode = c1.getResponseCode();
            }
            if (responseCode == 200) {
                InputStream in = c1.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String s;
                while ((s = reader.readLine()) != null) {
                    // readLine drops line ends, so the lines are joined with no separator and the
                    // regexes see the page as one line.
                    sb.append(s);
                }
                reader.close();
                in.close();
                c1.disconnect();
                String content = sb.toString();
                parseLinks(content);
            }
        } catch (Exception e) {
            Message m = new Message();
            m.what = -1;
            handler.sendMessage(m);
            e.printStackTrace();
        }
    }


    /**
     * Reads the input and shows one of three messages: a warning when it is empty, a second
     * message when it starts with the decoded prefix (a fetch thread is started then), and
     * otherwise a third.
     */
    private void search() {
        url = urlInput.getText().toString();
        String host = StringDecoder.decode("");
        String msg = "";
        if (url.isEmpty()) {
            msg = getString(R.string.empty_url_warning);
        } else if (url.indexOf(host) == 0) {
            // Each accepted search starts its own thread, so repeated taps can run several fetches
            // at once, all writing link.
            Thread thread = new Thread(fetchTask);
            thread.start();
            msg = TextDecoder.decode("");
        } else {
            msg = StringDecoder.decode("");
        }
        showToast(msg);
    }

    // Accessors used by the activity's handler
    public static EditText getUrlInput(Main7Activity activity) {
        return activity.urlInput;
    }

    public static TextView getResultView(Main7Activity activity) {
        return activity.resultView;
    }

    /**
     * Replaces the stored result view and returns the same view.
     */
    public static TextView setResultView(Main7Activity activity, TextView view) {
        activity.resultView = view;
        return view;
    }

    public static String getLink(Main7Activity activity) {
        return activity.link;
    }

    public static void showMessage(Main7Activity activity, String s) {
        activity.showToast(s);
    }

    /**
     * The first pattern, matched case-insensitively, finds fragments of the page, and the second
     * takes group 1 from each one. Every capture is added in page order and only the first is
     * kept. The what = 1 message is sent even when nothing matched.
     */
    private void parseLinks(String content) {
        try {
            List<String> list = new ArrayList<>();
            Pattern p = Pattern.compile(TextDecoder.decode(""), Pattern.CASE_INSENSITIVE);
            Matcher m1 = p.matcher(content);
            m1.groupCount();
            while (m1.find()) {
                String str = m1.group();
                Matcher m2 = Pattern.compile(StringDecoder.decode(""))
                        .matcher(str);
                while (m2.find()) {
                    String href = m2.group(1);
                    list.add(href);
                }
            }
            if (list.size() >= 1) {
                link = list.get(0);
            }
            Message m = new Message();
            m.what = 1;
            handler.sendMessage(m);
        } catch (Exception e) {
            // A failure here is only logged and no message is sent.
            e.printStackTrace();
        }
    }

    private void onSearchClick(View v) {
        search();
    }

    /**
     * resultView is not set in onCreate, so it is looked up here before it is blanked.
     */
    private void onClearClick(View v) {
        urlInput.getText().clear();
        resultView = findViewById(R.id.resultview);
        resultView.setText("");
        showToast(TextDecoder.decode(""));
    }

    /**
     * Creates the toast once from the application context and afterwards only swaps its text.
     */
    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);
        // May be null, hence the check before the up button is enabled.
        ActionBar actionBar = getCompatActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        View v_father = findViewById(R.id.mian7);
        // NavHelper gets the root layout, the launching intent and the activity; onBackPressed
        // hands off to it.
        this.navHelper = new NavHelper(
                (RelativeLayout) v_father, intent, this);

        // Built before any click listener is attached, so search and the fetch threads find a
        // handler in place.
        handler = new Main7Handler(this);
        urlInput = findViewById(R.id.url_input);

        Button btn = findViewById(R.id.clear_button);
        btn.setOnClickListener(this::onClearClick);
        Button btn0 = findViewById(R.id.search_button);
        btn0.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void onBackPressed() {
        navHelper.handleBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item closes the activity; other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
