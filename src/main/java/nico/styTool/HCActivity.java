/*
 * Builds an animated GIF from a list of images, each frame with its own display time in seconds.
 * Each frame is a map in items, shown in the GridView through a SimpleAdapter and an
 * ItemViewBinder; a context menu edits a frame's time or removes the frame. The receiver is a
 * FileReceiver registered for broadcastAction, the same action handed to FileList. The generate
 * button shows a blocking progress dialog and runs run() on a new thread, which encodes every item
 * with AnimatedGifEncoder and reports to handler with message 0 on success or 1 on out of memory.
 * onResume resets FileList's static selection fields and starts LoadRunnable on a new thread.
 */
package nico.styTool;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import dump.z.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.AnimatedGifEncoder;
import unnamed.ClearClickListener;
import unnamed.ContextMenuCreator;
import unnamed.DialogBuilder;
import unnamed.FileReceiver;
import unnamed.FinishClickListener;
import unnamed.ItemViewBinder;
import unnamed.LoadRunnable;
import unnamed.MessageHandler2;
import unnamed.SaveTextClickListener;
import unnamed.StringDecoder;

public class HCActivity extends BaseActivity implements View.OnClickListener, Runnable {
    // 界面部件
    Toolbar toolbar;
    Button btnOpenFiles, btnCreate, btnGenerate;

    /**
     * Set at the start of each encoding run and used in the output file name.
     */
    public String dateString;   // 时间
    /**
     * One map per frame. One key holds the delay in seconds as text, another the image file path.
     * Both the UI thread and the encoding thread read this list.
     */
    public List<Map<String, Object>> items;     // Grid元素量列表
    public GridView gridView;    // Grid控件
    public SimpleAdapter adapter;  // Grid适配器

    /**
     * Used both as the receiver's filter action and as FileList.actionName, so the two stay
     * matched.
     */
    final String broadcastAction = StringDecoder.decode(new byte[]{}, "");
    /**
     * Receives 0 from run() after the GIF is finished, or 1 when decoding a frame runs out of
     * memory.
     */
    Handler handler = new MessageHandler2(this);


    public ProgressDialog progressDialog;
    public DialogBuilder dialogBuilder;
    public SharedPreferences prefs;

    BroadcastReceiver receiver = new FileReceiver(this);
    public Map<String, Object> currentItem;

    /**
     * Replaces items with a new empty list, so any frames held before are dropped. Four keys are
     * given but only three view ids; SimpleAdapter binds pairs up to the length of the id array,
     * so the fourth key is kept in the maps without a view.
     */
    public void setupAdapter() {
        items = new ArrayList<Map<String, Object>>();
        adapter = new SimpleAdapter(this, items, R.layout.ex, new String[]{
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")
        }, new int[]{
                R.id.m0, R.id.ky, R.id.a4j
        });
        gridView.setAdapter(adapter);

        // Takes over how the values are placed into the three views of each grid cell.
        adapter.setViewBinder(new ItemViewBinder(this));
    }



    // 时间格式化
    SimpleDateFormat dateFormat;

    // 保存路径
    String savePath;
    // 预览图
    public Bitmap bitmap = null;

    /**
     * Opens a numeric input prefilled with the frame's current delay. The "" + concatenation turns
     * a missing value into the text "null". The save listener gets the position and the EditText
     * to write back; the negative button has no listener and only dismisses.
     */
    public void showEditDialog(Context context, final String title, final int position) {
        // 设置时间
        final EditText editText = new EditText(context);
        // Decimal input allows fractional seconds such as 0.5.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setText("" + items.get(position).get(StringDecoder.decode(new byte[]{}, "")));
        // 构建对话框
        new DialogBuilder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new SaveTextClickListener(this, position, editText))
                .setNegativeButton(StringDecoder.decode(new byte[]{}, ""), null)
                .show();
    }

    // 动图编码类实例
    AnimatedGifEncoder encoder;

    long startTime = 0;

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        // d5 opens the file picker. d7 asks for confirmation before clearing, and only when there
        // are frames. d_ starts encoding, or shows a toast when the list is empty.
        if (v.getId() == R.id.d5) {
            Intent intent = new Intent();
            intent.setClass(this, FileList.class);
            this.startActivity(intent);
        } else if (v.getId() == R.id.d7) {
            if (items.size() > 0) {
                dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setTitle(StringDecoder.decode(new byte[]{}, ""))
                        .setMessage(StringDecoder.decode(new byte[]{}, ""))
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new ClearClickListener(this))
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, ""), null)
                        .show();
            }
        } else if (v.getId() == R.id.d_) {
            if (items.size() > 0) {
                progressDialog = ProgressDialog.show(HCActivity.this, null, StringDecoder.decode(new byte[]{}, ""));
                // Cannot be cancelled, so the user cannot interact with the list while the
                // background thread reads it.
                progressDialog.setCancelable(false);
                new Thread(this).start();
            } else {
                showToast(StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item id 0 edits the frame's delay and id 1 removes the frame. Both act on the grid
        // position the menu was opened for.
        AdapterView.AdapterContextMenuInfo itemInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (item.getItemId() == 0) {
            showEditDialog(HCActivity.this, StringDecoder.decode(new byte[]{}, ""), itemInfo.position);
        } else if (item.getItemId() == 1) {
            items.remove(itemInfo.position);
            // Refreshes the grid after removal so the positions shown match items again.
            adapter.notifyDataSetChanged();
            showToast(StringDecoder.decode(new byte[]{}, ""));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ew);
        // 获取部件：设置按钮的监听器，和设置GridView内容的适配器
        toolbar = (Toolbar) findViewById(R.id.ww);
        setSupportActionBar(toolbar);
        btnOpenFiles = (Button) findViewById(R.id.d5);
        btnCreate = (Button) findViewById(R.id.d7);
        btnGenerate = (Button) findViewById(R.id.d_);
        gridView = (GridView) findViewById(R.id.nh);
        btnOpenFiles.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        btnGenerate.setOnClickListener(this);


        // 接收器(Intent)属性设置
        IntentFilter getIntent = new IntentFilter();
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        getIntent.addAction(broadcastAction);
        registerReceiver(receiver, getIntent);

        //传递选择文件类的数据
        FileList.currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Sets FileList's static fields before it is launched, so it starts at the external
        // storage root and uses this activity's action.
        FileList.actionName = broadcastAction;


        setupAdapter();
        // 初始化属性
        dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, ""));
        // dateFormat and prefs are created here and read by run(), so onCreate must finish before
        // generating.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        gridView.setOnCreateContextMenuListener(new ContextMenuCreator(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.s, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.oj) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    // 读取
    Runnable loadRunnable = new LoadRunnable(this);

    @Override
    protected void onResume() {
        // Runs each time the activity comes back to the foreground. It restores the picker's
        // action and filter, clears its checked and pending file lists, then loads on a separate
        // thread.
        FileList.actionName = broadcastAction;
        FileList.fileFilter = StringDecoder.decode(new byte[]{}, "");
        FileList.checkedFiles = null;
        FileList.pendingFiles = null;
        new Thread(loadRunnable).start();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar.setTitle(StringDecoder.decode(new byte[]{}, ""));
        toolbar.setNavigationIcon(R.drawable.ei);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Only delegates to the superclass.
        return super.registerReceiver(receiver, filter);
    }

    /**
     * Runs on the worker thread started by the generate button. If the keep-ratio preference is
     * false, width and height come from preference strings through Integer.parseInt; a non-numeric
     * value throws NumberFormatException on this thread. The output path is savePath, then a
     * decoded separator, then the timestamp, then a decoded suffix.
     */
    @Override
    public void run() {
        //创建GIF实例
        encoder = new AnimatedGifEncoder();
        // 是否保持宽高比
        boolean isKeepRatio = prefs.getBoolean(StringDecoder.decode(new byte[]{}, ""), true);
        if (!isKeepRatio) {
            encoder.setSize(Integer.parseInt(prefs.getString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""))),
                    Integer.parseInt(prefs.getString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""))));
        }
        // 时间
        Date startDate = new Date(System.currentTimeMillis());
        // The timestamp is taken once per run, so each GIF gets a name based on its start time.
        dateString = dateFormat.format(startDate);
        // 设置保存路径
        savePath = prefs.getString(StringDecoder.decode(new byte[]{}, ""), Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, ""));
        // 开始保存
        encoder.startFile(savePath + StringDecoder.decode(new byte[]{}, "") + dateString + StringDecoder.decode(new byte[]{}, ""));
        encoder.setRepeat(0);

        for (int i = 0; i < items.size(); i++) {
            // Converts seconds to milliseconds; for example "0.5" gives 500, and the int cast
            // truncates "0.0015" to 1. setDelay comes before addFrame so each frame gets its own
            // delay.
            int delay = (int) (Float.parseFloat(items.get(i).get(StringDecoder.decode(new byte[]{}, "")).toString()) * 1000);
            encoder.setDelay(delay);
            try {
                // Each image is decoded at full size. On OutOfMemoryError, message 1 is sent and
                // the method returns before finish() is called.
                encoder.addFrame(BitmapFactory.decodeFile(items.get(i).get(StringDecoder.decode(new byte[]{}, "")).toString()));
            } catch (OutOfMemoryError e) {
                handler.sendEmptyMessage(1);
                return;
            }
        }
        // finish() completes the file, and only then is success (0) reported.
        encoder.finish();
        handler.sendEmptyMessage(0);
    }
}
