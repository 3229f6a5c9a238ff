/*
 * Stand-in for the payment SDK's delayed WeChat order query (an inner part of com.base.bj.paysdk): it
 * asks no server and answers unpaid.
 */
package unnamed;

import com.base.bj.paysdk.TrPayAcitivity;
import com.base.bj.paysdk.listener.PayResultListener;

public class DelayedTask implements Runnable {
    final TrPayAcitivity activity;

    public DelayedTask(TrPayAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TrPayAcitivity.getResultHandler(activity).sendEmptyMessage(PayResultListener.PAY_TYPE_WEIXIN);
    }
}
