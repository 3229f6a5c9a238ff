/*
 * An activity for posting messages. onCreate queries stored Note objects through BmobQuery and
 * hands the results to FindResultListener, which can reach listView, noItem and messageAdapter. A
 * click on the send control pushes the text to installations matching a filter, saves it as a Note
 * through SaveResultListener3, and shows a toast. A centred TextView serves as the list's empty
 * view.
 */
package nico.styTool;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallation;
import cn.bmob.v3.BmobPushManager;
import cn.bmob.v3.BmobQuery;

import dump.model.Note;
import dump.z.BaseActivity;

import unnamed.ContentAdapter;
import unnamed.FindResultListener;
import unnamed.SaveResultListener3;
import unnamed.StringDecoder;

public class SkinEngine extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so repeats are caught across instances within the same process.
     */
    static String lastMessage;
    private EditText message;
    public TextView noItem;
    public ListView listView;
    public ContentAdapter messageAdapter;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ge);
        toolbar = (Toolbar) findViewById(R.id.ww);
        setSupportActionBar(toolbar);

        message = (EditText) findViewById(R.id.je);

        listView = (ListView) findViewById(R.id.od);
        // Added over the content and set as the empty view, so it shows only while the list has no
        // items.
        noItem = new TextView(this);

        noItem.setText(StringDecoder.decode(new byte[]{}, ""));
        noItem.setGravity(Gravity.CENTER);
        noItem.setTextSize(15f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addContentView(noItem, layoutParams);

        listView.setEmptyView(noItem);

        BmobQuery<Note> query = new BmobQuery<>();
        // Sort field comes from StringDecoder; results arrive asynchronously.
        query.order(StringDecoder.decode(new byte[]{}, ""));//数据的升序降序
        query.findObjects(new FindResultListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void saveMessage(String msg) {
        Note note = new Note();
        note.setContent(msg);
        note.save(new SaveResultListener3(this));
    }

    private void pushMessage(String msg) {
        BmobPushManager<BmobInstallation> push = new BmobPushManager<>();
        BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
        // Targets only installations whose decoded field equals true.
        query.addWhereEqualTo(StringDecoder.decode(new byte[]{}, ""), true);
        push.setQuery(query);
        push.pushMessage(msg);
        // The note is saved after the push is requested.
        saveMessage(msg);
    }

    @Override
    public void onClick(View view) {
        // Three outcomes, each showing a toast with its own decoded text. Example: sending "hi"
        // twice pushes once, and the second tap only shows a toast; empty input pushes nothing.
        String msg = message.getText().toString();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals(lastMessage)) {
                msg = StringDecoder.decode(new byte[]{}, "");
            } else {
                lastMessage = msg;
                pushMessage(msg);
                msg = StringDecoder.decode(new byte[]{}, "");
            }
        } else {
            msg = StringDecoder.decode(new byte[]{}, "");
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
