/*
 * Stand-in for the payment SDK's back button of its picker (an inner part of com.base.bj.paysdk).
 */
package unnamed;

import android.view.View;

import com.base.bj.paysdk.TrSelectListActivity;

public class BackClickListener implements View.OnClickListener {
    final TrSelectListActivity activity;

    public BackClickListener(TrSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
