/*
 * Shows a pick list whose mode comes from the "reqCode" intent extra, and returns the picked entry
 * to the caller. Mode 1 lists banks and mode 2 lists two fixed card types. The adapter draws
 * displayNames directly, so every change to that list must be followed by notifyDataSetChanged.
 * BankListHandler fills both banks and displayNames from a JSON reply. SelectItemClickListener
 * maps the clicked text back to a TrBank by name, passes the result back with the mode number as
 * its result code, and closes the screen.
 */
package com.base.bj.trpayjar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.bj.trpayjar.domain.TrBank;
import com.base.bj.trpayjar.utils.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 显示需要选择的列表
 * 
 */
public class TrSelectListActivity extends Activity {

	private static final int REQUEST_SELECT_BANK = 1;
	private static final int REQUEST_SELECT_CARD_TYPE = 2;
	
	private static final int REQUEST_SELECT_ACCOUNT = 1;
	ListView listView;
	/**
	 * Built in onCreate over displayNames itself, so the handler and refreshView change the rows
	 * by editing that list and then notifying the adapter.
	 */
	ArrayAdapter adapter = null;;
	/**
	 * Stays -1 when the extra is absent; refreshView then fills nothing and the list stays empty.
	 */
	int requestCode = -1;
	
	List<String> displayNames = new ArrayList<String>();
	/**
	 * Filled only by BankListHandler, in reply order; the click listener searches it by display
	 * name to find the chosen bank.
	 */
	List<TrBank> banks = new ArrayList<>();
	private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceUtils.getLayoutId(this, "tr_activity_select_list"));
		listView = (ListView)findViewById(ResourceUtils.getViewId(this, "lv_select_data"));
		titleView = (TextView)findViewById(ResourceUtils.getViewId(this, "tv_title"));
		
		this.findViewById(ResourceUtils.getViewId(this, "tr_back_bt")).setOnClickListener(new TrSelectListActivity$2(this));
		adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, displayNames);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SelectItemClickListener(this));
		
		requestCode = getIntent().getIntExtra("reqCode", -1);
		refreshView();
	}
	private void refreshView() {
		if(requestCode == REQUEST_SELECT_BANK) {
			// onSelectReady has an empty body, so in bank mode the list stays empty until
			// BankListHandler receives a reply.
			onSelectReady();
			titleView.setText("选择开户行");
		} else if (requestCode == REQUEST_SELECT_CARD_TYPE) {
			titleView.setText("选择卡的类型");
			displayNames.clear();
			// These strings are returned verbatim as the SelCardType extra, so the leading digit
			// reaches the caller inside the text.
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
	private Handler handler = new BankListHandler(this);

	static class BankListHandler extends Handler {
		final TrSelectListActivity activity;

		BankListHandler(TrSelectListActivity trSelectListActivity) {
			activity = trSelectListActivity;
		}

		/**
		 * Only what == 1 is handled; a status of -1 shows the reply's tipMsg, and any other status
		 * is read as a bank list under result.banks.
		 */
		public void dispatchMessage(Message message) {
			JSONObject jsonobject = null;
			switch (message.what) {

			default:
				break;

			case 1:
				jsonobject = (JSONObject) message.obj;
				try {
					int status = jsonobject.getInt("status");
					if (status == -1) {
						activity.showToast(jsonobject.getString("tipMsg"));
					} else {
						JSONArray jsonarray = jsonobject.getJSONObject("result").getJSONArray("banks");
						if (jsonarray == null || jsonarray.length() == 0) {
							activity.showToast("\u64CD\u4F5C\u5931\u8D25\uFF01");
						} else {
							activity.displayNames.clear();
							int i = 0;
							// Appends one bank per pass and notifies the adapter once when i
							// reaches the length; with 3 entries, i = 0, 1, 2 add rows and i = 3
							// notifies and exits.
							do {
								if (i >= jsonarray.length()) {
									activity.adapter.notifyDataSetChanged();
									break;
								}

								TrBank trbank = new TrBank();
								trbank.setId(jsonarray.getJSONObject(i).getLong("id"));
								trbank.setBorder(jsonarray.getJSONObject(i).getInt("border"));
								trbank.setCode(jsonarray.getJSONObject(i).getString("code"));
								trbank.setName(jsonarray.getJSONObject(i).getString("name"));
								// banks is appended to while displayNames was cleared above, so
								// the two lists are kept in step only by this paired add.
								activity.banks.add(trbank);
								activity.displayNames.add(trbank.getName());
								i++;
							} while (true);
						}
					}
				} catch (Exception exception) {
					// A missing key or wrong type lands here. Rows added before the failure stay in
					// displayNames, and the adapter is notified of them.
					activity.adapter.notifyDataSetChanged();
					activity.showToast("\u8BA2\u5355\u521B\u5EFA\u5931\u8D25\uFF01");
				}

				break;
			}
		}
	}

	static class SelectItemClickListener implements AdapterView.OnItemClickListener {
		final TrSelectListActivity activity;

		SelectItemClickListener(TrSelectListActivity trSelectListActivity) {
			activity = trSelectListActivity;
		}

		/**
		 * The result code is the mode number (1 or 2), not RESULT_OK. Every click ends in finish,
		 * but only modes 1 and 2 set a result.
		 */
		public void onItemClick(AdapterView adapterView, View view, int position, long id) {
			if (activity.requestCode == 1) {
				Intent intent = new Intent();
				for (int j = 0; j < activity.banks.size(); j++) {
					// Takes the first bank whose name equals the clicked row; with duplicate names
					// the earlier one wins, and if none match the intent carries no SelBank.
					if (activity.banks.get(j).getName().equals(activity.adapter.getItem(position))) {
						intent.putExtra("SelBank", (Serializable) activity.banks.get(j));
						break;
					}
				}

				activity.setResult(activity.requestCode, intent);
			} else if (activity.requestCode == 2) {
				Intent intent = new Intent();
				intent.putExtra("SelCardType", (String) activity.adapter
						.getItem(position));
				activity.setResult(activity.requestCode, intent);
			}
			activity.finish();
		}
	}
}
