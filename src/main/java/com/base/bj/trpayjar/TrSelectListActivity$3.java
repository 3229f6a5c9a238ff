package com.base.bj.trpayjar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.base.bj.trpayjar.domain.TrBank;

import java.io.Serializable;

class TrSelectListActivity$3 implements AdapterView.OnItemClickListener {
	final TrSelectListActivity activity;

	TrSelectListActivity$3(TrSelectListActivity trSelectListActivity) {
		activity = trSelectListActivity;
	}

	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		if (activity.requestCode == 1) {
			Intent intent = new Intent();
			for (int j = 0; j < activity.banks.size(); j++) {
				// Banks are matched by display name, so the first bank with that name wins. If
				// none matches, the result has no SelBank.
				if (((TrBank) activity.banks.get(j)).getName().equals(activity.adapter.getItem(position))) {
					intent.putExtra("SelBank", (Serializable) activity.banks.get(j));
					break;
				}
			}

			// The request code doubles as the result code, so callers check 1 or 2 rather than
			// RESULT_OK.
			activity.setResult(activity.requestCode, intent);
		} else if (activity.requestCode == 2) {
			Intent intent = new Intent();
			intent.putExtra("SelCardType", (String) activity.adapter
					.getItem(position));
			activity.setResult(activity.requestCode, intent);
		}
		// This runs for every click, even when requestCode is neither 1 nor 2 and no result was
		// set.
		activity.finish();
	}
}
