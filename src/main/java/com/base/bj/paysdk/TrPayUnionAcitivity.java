package com.base.bj.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.bj.paysdk.domain.Bank;

import nico.styTool.R;

/**
 * Card entry form for union payment. Bank and card type are picked on TrSelectListActivity:
 * request code 1 means bank and 2 means card type.
 */
public class TrPayUnionAcitivity extends Activity implements View.OnClickListener {
    private Button payButton;
    private EditText nameEdit, idNoEdit, cardNoEdit, activeDateEdit, lastThreeEdit, phoneEdit, verifyCodeEdit;
    private TextView backText, openBankText, cardTypeText,getVerifyText;
    private LinearLayout activeDateLayout, lastThreeLayout;

    private Bank bank;
    private String cardType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns when the picker gives no intent, or when neither extra is set. The current bank
        // and card type then stay unchanged. resultCode is not checked.
        if (data == null || (data.getSerializableExtra("SelBank") == null && data.getStringExtra("SelCardType")==null )) return;
        if (requestCode == 1) {
            // The bank comes back as a serialized Bank, and its name replaces the open-bank field
            // text.
            bank = (Bank) data.getSerializableExtra("SelBank");
            openBankText.setText(bank.name);
        }else if (requestCode == 2){
            cardType = data.getStringExtra("SelCardType");
            cardTypeText.setText(cardType);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backText) finish();
        else if (v == payButton){
            //不处理
        }else if (v == getVerifyText){
            //不处理
        }
        else if (v == openBankText) {
            // The request code and the "reqCode" extra must match. The picker chooses its list
            // from the extra, and onActivityResult chooses the field from the request code.
            Intent intent = new Intent(this, TrSelectListActivity.class);
            intent.putExtra("reqCode", 1);
            startActivityForResult(intent, 1);
        } else if (v == cardTypeText) {
            Intent intent = new Intent(this, TrSelectListActivity.class);
            intent.putExtra("reqCode", 2);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_union_pay_activity);
        //绑定视图
        nameEdit = (EditText) findViewById(R.id.tr_ed_name);
        idNoEdit = (EditText) findViewById(R.id.tr_ed_idno);
        cardNoEdit = (EditText) findViewById(R.id.tr_ed_cardno);
        openBankText = (TextView) findViewById(R.id.tr_ed_openbank);
        cardTypeText = (TextView) findViewById(R.id.tr_ed_cardtype);
        activeDateLayout = (LinearLayout) findViewById(R.id.tr_ll_activiedate);
        activeDateEdit = (EditText) findViewById(R.id.tr_ed_activedate);
        lastThreeLayout = (LinearLayout) findViewById(R.id.tr_ll_lastthree);
        lastThreeEdit = (EditText) findViewById(R.id.tr_ed_lastthree);
        phoneEdit = (EditText) findViewById(R.id.tr_ed_phone);
        verifyCodeEdit = (EditText) findViewById(R.id.tr_ed_verifycode);
        payButton = (Button) findViewById(R.id.tr_btn_pay);
        backText = (TextView) findViewById(R.id.tr_back_bt);
        getVerifyText = (TextView) findViewById(R.id.tr_tv_getverify);
        //绑定事件
        payButton.setOnClickListener(this);
        backText.setOnClickListener(this);
        getVerifyText.setOnClickListener(this);
        openBankText.setOnClickListener(this);
        cardTypeText.setOnClickListener(this);
    }
}
