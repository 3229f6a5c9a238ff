package com.base.bj.trpayjar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.bj.trpayjar.domain.TrBank;
import com.base.bj.trpayjar.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示需要选择的列表
 * 
 */
public class TrSelectListActivity extends Activity {

	/**
	 * Matched against the "reqCode" extra, and the same number is sent back as the result code.
	 */
	private static final int REQUEST_SELECT_BANK = 1;
	private static final int REQUEST_SELECT_CARD_TYPE = 2;
	
	private static final int REQUEST_SELECT_ACCOUNT = 1;
	ListView listView;
	ArrayAdapter adapter = null;;
	int requestCode = -1;
	
	List<String> displayNames = new ArrayList<String>();
	List<TrBank> banks = new ArrayList<>();
	private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceUtils.getLayoutId(this, "tr_activity_select_list"));
		listView = (ListView)findViewById(ResourceUtils.getViewId(this, "lv_select_data"));
		titleView = (TextView)findViewById(ResourceUtils.getViewId(this, "tv_title"));
		
		this.findViewById(ResourceUtils.getViewId(this, "tr_back_bt")).setOnClickListener(new TrSelectListActivity$2(this));
		// The adapter wraps displayNames itself, so changing that list and then calling
		// notifyDataSetChanged updates the rows.
		adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, displayNames);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TrSelectListActivity$3(this));
		
		// Without a "reqCode" extra this is -1, and refreshView fills nothing, so the list stays
		// empty.
		requestCode = getIntent().getIntExtra("reqCode", -1);
		refreshView();
	}
	private void refreshView() {
		if(requestCode == REQUEST_SELECT_BANK) {
			onSelectReady();
			titleView.setText("选择开户行");
		} else if (requestCode == REQUEST_SELECT_CARD_TYPE) {
			titleView.setText("选择卡的类型");
			displayNames.clear();
			// The "0-"/"1-" prefix stays part of the choice, because the click listener returns
			// the whole row text as SelCardType.
			displayNames.add("0-借记卡");
			displayNames.add("1-信用卡");
			adapter.notifyDataSetChanged();
		}
	}
	private void onSelectReady(){
	}
	final void showToast(String tips) {
		Toast toast = Toast.makeText(this, tips, Toast.LENGTH_LONG);
		toast.show();
	}
	private Handler handler = new TrSelectListActivity$1(this);
}
