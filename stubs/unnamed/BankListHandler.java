/*
 * Stand-in for the payment SDK's bank list handler (an inner part of com.base.bj.paysdk): it shows the
 * service's refusal, or fills the picker with the banks of its answer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.base.bj.paysdk.TrSelectListActivity;
import com.base.bj.paysdk.domain.Bank;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankListHandler extends Handler {
    final TrSelectListActivity activity;

    public BankListHandler(TrSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        JSONObject answer = (JSONObject) msg.obj;
        try {
            if (answer.getInt("status") == -1) {
                TrSelectListActivity.showToast(activity, answer.getString("tipMsg"));
                return;
            }
            JSONArray banks = answer.getJSONObject("result").getJSONArray("banks");
            TrSelectListActivity.getItems(activity).clear();
            for (int i = 0; i < banks.length(); i++) {
                JSONObject item = banks.getJSONObject(i);
                Bank bank = new Bank();
                bank.id = item.getLong("id");
                bank.border = item.getInt("border");
                bank.code = item.getString("code");
                bank.name = item.getString("name");
                TrSelectListActivity.getBankList(activity).add(bank);
                TrSelectListActivity.getItems(activity).add(bank.name);
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            TrSelectListActivity.showToast(activity, "操作失败！");
        }
    }
}
