/*
 * Stand-in for the payment SDK's result listener (com.base.bj.paysdk), which no registry serves.
 */
package com.base.bj.paysdk.listener;

import android.content.Context;

public interface PayResultListener {
    int RESULT_CODE_SUCC = 1;
    int RESULT_CODE_FAIL = 2;
    int PAY_TYPE_ALIPAY = 1;
    int PAY_TYPE_WEIXIN = 2;

    void onPayFinish(Context context, String outTradeNo, int resultCode, String resultString, int payType, Long amount, String tradeName);
}
