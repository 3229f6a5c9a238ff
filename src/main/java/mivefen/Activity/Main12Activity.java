/*
 * Embeds a web page in a LinearLayout through AgentWebBuilder, next to a text field whose editor
 * action goes to UploadEditorActionListener and a checkbox with its own listener. The web and
 * chrome clients are made in the constructor, so they exist when onCreate hands them to the
 * builder. Result, key, pause, resume and destroy events are forwarded to webManager, which is
 * only assigned in onCreate.
 */
package mivefen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import dump.j.ContentItem;

import nico.styTool.R;

import unnamed.AgentWebBuilder;
import unnamed.CheckedChangeListener2;
import unnamed.LoadChromeClient;
import unnamed.PageStartClient;
import unnamed.SecurityMode;
import unnamed.StringDecoder;
import unnamed.TitleClient;
import unnamed.UpdateDoneListener;
import unnamed.UploadEditorActionListener;

public class Main12Activity extends AppCompatActivity {

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    protected AgentWebBuilder webManager;

    public Main12Activity() {
        this.webViewClient = new PageStartClient(this);
        this.webChromeClient = new LoadChromeClient(this);
    }

    /**
     * Static bridge that lets other classes call the private method on a given instance.
     */
    public static void callShowUpdateDialog(final Main12Activity activity, final String s) {
        activity.showUpdateDialog(s);
    }

    /**
     * No dialog is shown here: the text is stored in a new ContentItem and update is called, with
     * UpdateDoneListener receiving the outcome.
     */
    private void showUpdateDialog(final String s) {
        final ContentItem contentItem = new ContentItem();
        contentItem.setContent(s);
        contentItem.update(StringDecoder.decode(new byte[]{}, ""), new UpdateDoneListener(this));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // The web manager sees the result before the superclass does.
        this.webManager.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.bl);
        final EditText editText = (EditText) this.findViewById(R.id.bk);
        editText.setOnEditorActionListener(new UploadEditorActionListener(this, editText));
        ((CheckBox) this.findViewById(R.id.l8)).setOnCheckedChangeListener(new CheckedChangeListener2(this));
        final TitleClient titleClient = new TitleClient(this);
        final LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.a6);
        // The builder chain ends with setUrl, whose return value becomes webManager; it sets
        // strict security mode, the error layout and web caching.
        this.webManager = AgentWebBuilder.with(this).setContainer(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().useDefaultWebSettings().setTitleClient(titleClient).setWebChromeClient(this.webChromeClient).setWebViewClient(this.webViewClient).setErrorLayout(R.layout.d8, -1).setSecurityMode(SecurityMode.strict).enableProgress().setBackground(R.drawable.c).enableIndicator().useWebCache().useDefaultUserAgent().setUrl(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the activity's own teardown.
        this.webManager.getAgentWeb().destroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // The web manager gets the key first; only when it returns false does the default handling
        // run.
        return this.webManager.handleKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onPause() {
        // The page is paused before the superclass call and resumed before it in onResume, keeping
        // web activity in step with the screen.
        this.webManager.getAgentWeb().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        this.webManager.getAgentWeb().onResume();
        super.onResume();
    }

    public void setVideoToWallPaper(final View view) {
    }
}
