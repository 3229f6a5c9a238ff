/*
 * Stand-in for the payment SDK's order answer handler (an inner part of com.base.bj.paysdk): it
 * closes the pay screen's loader, shows the service's answer and hands it on as the pay result.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.base.bj.paysdk.TrPayAcitivity;

public class PayCheckHandler extends Handler {
    static final String UNPAID = "Payment service unavailable: not paid";

    final TrPayAcitivity activity;

    public PayCheckHandler(TrPayAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        TrPayAcitivity.getPayLoader(activity).dismiss();
        TrPayAcitivity.showToast(activity, (String) msg.obj);
        TrPayAcitivity.getResultHandler(activity).sendEmptyMessage(msg.what);
    }
}
