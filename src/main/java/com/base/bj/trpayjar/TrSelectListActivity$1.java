package com.base.bj.trpayjar;

import android.os.Handler;
import android.os.Message;

import com.base.bj.trpayjar.domain.TrBank;

import org.json.JSONArray;
import org.json.JSONObject;

class TrSelectListActivity$1 extends Handler {
	final TrSelectListActivity activity;

	TrSelectListActivity$1(TrSelectListActivity trSelectListActivity) {
		activity = trSelectListActivity;
	}

	/**
	 * Overriding dispatchMessage rather than handleMessage means a Runnable posted to this handler
	 * is not run. Only what == 1 is acted on.
	 */
	public void dispatchMessage(Message message) {
		JSONObject jsonobject = null;
		switch (message.what) {

		default:
			break;

		case 1: // '\001'
			jsonobject = (JSONObject) message.obj;
			try {
				// message.obj must be a JSONObject. A status of -1 shows tipMsg, and any other
				// status reads result.banks.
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
						// banks and displayNames grow together, and the adapter is notified once,
						// after the last bank is added.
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
