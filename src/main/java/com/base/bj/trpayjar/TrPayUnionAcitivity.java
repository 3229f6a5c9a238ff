/*
 * Shows a union card payment form and lets the user choose a bank and a card type from
 * TrSelectListActivity, which is started for a result. onCreate must inflate the layout, bind the
 * views and then attach the listeners in that order, because the listeners are set on the bound
 * view fields. Selected values come back in onActivityResult, are kept in selectedBank and
 * selectedCardType, and are shown in the matching text views.
 */
package com.base.bj.trpayjar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.bj.trpayjar.domain.TrBank;
import com.base.bj.trpayjar.utils.ResourceUtils;

public class TrPayUnionAcitivity extends Activity implements View.OnClickListener {
	private EditText nameEdit, idNoEdit, cardNoEdit;
	private TextView openBankView, cardTypeView;
	private LinearLayout activeDateLayout;
	private EditText activeDateEdit;
	private LinearLayout lastThreeLayout;
	private EditText lastThreeEdit, phoneEdit, verifyCodeEdit;
	private Button payButton;
	private TextView backButton, getVerifyCodeView;

	/**
	 * Looks up each view by resource name; it must run after setContentView or each lookup returns
	 * null.
	 */
	private void bindViews() {
		this.nameEdit = (EditText) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_name"));
		this.idNoEdit = (EditText) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_idno"));
		this.cardNoEdit = (EditText) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_cardno"));
		this.openBankView = (TextView) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_openbank"));
		this.cardTypeView = (TextView) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_cardtype"));
		this.activeDateLayout = (LinearLayout) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ll_activiedate"));
		this.activeDateEdit = (EditText) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_activedate"));
		this.lastThreeLayout = (LinearLayout) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ll_lastthree"));
		this.lastThreeEdit = (EditText) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_lastthree"));
		this.phoneEdit = (EditText) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_phone"));
		this.verifyCodeEdit = (EditText) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_ed_verifycode"));
		this.payButton = (Button) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_btn_pay"));
		this.backButton = (TextView) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_back_bt"));
		this.getVerifyCodeView = (TextView) findViewById(ResourceUtils.getId(TrPayUnionAcitivity.this, "tr_tv_getverify"));
	}

	private void showToast(String content) {
		Toast.makeText(this, content, (Toast.LENGTH_LONG)).show();
	}

	/**
	 * Relies on bindViews having filled these fields first.
	 */
	private void bindClickListeners() {
		this.payButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.getVerifyCodeView.setOnClickListener(this);
		this.openBankView.setOnClickListener(this);
		this.cardTypeView.setOnClickListener(this);
	}

	private TrBank selectedBank;
	/**
	 * REQUEST_BANK is 1 and REQUEST_CARD_TYPE is 1 << 1, which is 2.
	 */
	private static final int REQUEST_BANK = 1, REQUEST_CARD_TYPE = REQUEST_BANK << 1;

	@Override // 选择结果的回调处理
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns on a cancelled pick with no Intent, or when neither result extra is present.
		if (data == null || (data.getSerializableExtra("SelBank") == null && data.getStringExtra("SelCardType") == null)) {
			return;
		}
		// The branch is chosen by request code, so only the extra for the list that was opened is
		// read.
		if (requestCode == REQUEST_BANK) {
			this.selectedBank = (TrBank) data.getSerializableExtra("SelBank");
			this.openBankView.setText(this.selectedBank.getName());
		} else if (requestCode == REQUEST_CARD_TYPE) {
			this.selectedCardType = data.getStringExtra("SelCardType");
			this.cardTypeView.setText(this.selectedCardType);
		}
	}

	private String selectedCardType;

	@Override
	public void onClick(View view) {
		// Views are matched by reference against the bound fields rather than by id.
		if (view == this.backButton) {
			this.finish();
		} else if (view == this.payButton) {
		} else if (view == this.getVerifyCodeView) {
		} else if (view == this.openBankView) {
			Intent intent = new Intent(this, TrSelectListActivity.class);
			// The same code is sent as the "reqCode" extra and as the request code, so the result
			// returns to the matching branch in onActivityResult.
			intent.putExtra("reqCode", REQUEST_BANK);
			startActivityForResult(intent, REQUEST_BANK);
		} else if (view == this.cardTypeView) {
			Intent intent = new Intent(this, TrSelectListActivity.class);
			intent.putExtra("reqCode", REQUEST_CARD_TYPE);
			startActivityForResult(intent, REQUEST_CARD_TYPE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtils.getLayoutId(TrPayUnionAcitivity.this, "tr_union_pay_activity"));
		this.bindViews();
		this.bindClickListeners();
	}
}
