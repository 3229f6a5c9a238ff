/*
 * Stand-in for the payment SDK's bank list request (an inner part of com.base.bj.paysdk), whose
 * server no one serves: it answers that the service is unavailable.
 */
package unnamed;

import com.base.bj.paysdk.TrSelectListActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BankListLoader implements Runnable {
    final TrSelectListActivity activity;

    public BankListLoader(TrSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            JSONObject answer = new JSONObject().put("status", -1).put("tipMsg", "Payment service unavailable");
            TrSelectListActivity.getLoadHandler(activity).obtainMessage(1, answer).sendToTarget();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
