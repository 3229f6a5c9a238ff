/*
 * Stand-in for the payment SDK's entry point (com.base.bj.paysdk.utils.TrPay), a billing service that
 * no registry serves. It opens the SDK's pay screen; the stand-in's payment service always answers
 * unpaid (see unnamed.AlipayThread, WeixinPayThread and DelayedTask in stubs/).
 */
package com.base.bj.paysdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.base.bj.paysdk.TrPayAcitivity;
import com.base.bj.paysdk.domain.PayParam;
import com.base.bj.paysdk.listener.PayResultListener;

import java.lang.ref.WeakReference;

public class TrPay {
    private static TrPay instance;

    public WeakReference<Activity> activityRef;
    private final Context context;
    private String appKey;
    private String channel;
    private PayResultListener payResultListener;

    private TrPay(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TrPay getInstance(Context context) {
        if (instance == null) {
            instance = new TrPay(context);
        }
        return instance;
    }

    public void initPaySdk(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public void callPay(String tradeName, String outTradeNo, Long amount, String backParams, String notifyUrl, String userId, PayResultListener listener) {
        payResultListener = listener;
        PayParam param = new PayParam();
        param.goodsName = tradeName;
        param.outTradeNo = outTradeNo;
        param.amount = amount;
        param.backParams = backParams;
        param.notifyUrl = notifyUrl;
        param.userId = userId;
        param.appKey = appKey;
        param.channel = channel;
        Intent intent = new Intent(context, TrPayAcitivity.class).putExtra("PayParam", param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public PayResultListener getPayResultListener() {
        return payResultListener;
    }
}
