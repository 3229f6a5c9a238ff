package com.base.bj.paysdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.BankListHandler;
import unnamed.BankListLoader;
import unnamed.SelectItemClickListener;
import nico.styTool.R;

/**
 * 共用的二级页面，用于选择某个项目
 *
 */
public class TrSelectListActivity extends Activity {
    ListView listView;
    public ArrayAdapter adapter = null;
    private TextView titleText;
    private int reqCode = -1;
    /**
     * Both lists start empty and are never null. items is the adapter's backing list itself.
     */
    private List items = new ArrayList();
    private List bankList = new ArrayList();

    private Handler loadHandler = new BankListHandler(this);

    public static int getReqCode(TrSelectListActivity activity) {
        return activity.reqCode;
    }

    public static Handler getLoadHandler(TrSelectListActivity activity) {
        return activity.loadHandler;
    }

    public static List getItems(TrSelectListActivity activity) {
        return activity.items;
    }

    public static void showToast(TrSelectListActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static List getBankList(TrSelectListActivity activity) {
        return activity.bankList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_activity_select_list);

        listView = (ListView) findViewById(R.id.lv_select_data);
        titleText = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tr_back_bt).setOnClickListener(new BackClickListener(this));

        // The adapter wraps items directly, so later changes to items show only after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectItemClickListener(this));

        // The value is -1 when the extra is absent. Then neither branch runs, and the list stays
        // empty with no title.
        reqCode = getIntent().getIntExtra("reqCode", -1);
        if (reqCode == 1) {
            // The bank list is loaded on a new thread, so the list stays empty until that work
            // posts back.
            new Thread(new BankListLoader(this)).start();
            titleText.setText("选择开户行");
        }else if (reqCode == 2){
            titleText.setText("选择卡的类型");
            items.clear();
            // Each entry carries its code before the dash, 0 or 1, ahead of the label.
            items.add("0-借记卡");
            items.add("1-信用卡");
            adapter.notifyDataSetChanged();
        }
    }
}
