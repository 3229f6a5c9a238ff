/*
 * Stand-in for the payment SDK's pay result handler (an inner part of com.base.bj.paysdk): the
 * stand-in's payment service never takes a payment, so every result is a failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.base.bj.paysdk.TrPayAcitivity;
import com.base.bj.paysdk.domain.PayParam;
import com.base.bj.paysdk.listener.PayResultListener;
import com.base.bj.paysdk.utils.TrPay;

public class PayResultHandler extends Handler {
    final TrPayAcitivity activity;

    public PayResultHandler(TrPayAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        PayResultListener listener = TrPay.getInstance(activity).getPayResultListener();
        PayParam param = TrPayAcitivity.getPayParam(activity);
        if (listener != null) {
            listener.onPayFinish(activity, param.outTradeNo, PayResultListener.RESULT_CODE_FAIL,
                    "支付失败", msg.what, param.amount, param.goodsName);
        }
    }
}
