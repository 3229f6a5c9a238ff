/*
 * Stand-in for the payment SDK's picker row click (an inner part of com.base.bj.paysdk): it returns
 * the picked bank or card type, with the request code as the result code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.base.bj.paysdk.TrSelectListActivity;
import com.base.bj.paysdk.domain.Bank;

public class SelectItemClickListener implements AdapterView.OnItemClickListener {
    final TrSelectListActivity activity;

    public SelectItemClickListener(TrSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int reqCode = TrSelectListActivity.getReqCode(activity);
        Intent intent = new Intent();
        if (reqCode == 1) {
            for (Object item : TrSelectListActivity.getBankList(activity)) {
                Bank bank = (Bank) item;
                if (bank.name.equals(activity.adapter.getItem(position))) {
                    intent.putExtra("SelBank", bank);
                    break;
                }
            }
            activity.setResult(reqCode, intent);
        } else if (reqCode == 2) {
            intent.putExtra("SelCardType", (String) activity.adapter.getItem(position));
            activity.setResult(reqCode, intent);
        }
        activity.finish();
    }
}
