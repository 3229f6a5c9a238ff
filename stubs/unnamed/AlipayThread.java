/*
 * Stand-in for the payment SDK's Alipay order request (an inner part of com.base.bj.paysdk), a billing
 * service that no registry serves: it asks no server and always answers unpaid.
 */
package unnamed;

import com.base.bj.paysdk.TrPayAcitivity;
import com.base.bj.paysdk.listener.PayResultListener;

public class AlipayThread extends Thread {
    final TrPayAcitivity activity;

    public AlipayThread(TrPayAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TrPayAcitivity.markRequesting(activity);
        TrPayAcitivity.getCheckHandler(activity).obtainMessage(PayResultListener.PAY_TYPE_ALIPAY,
                PayCheckHandler.UNPAID).sendToTarget();
    }
}
