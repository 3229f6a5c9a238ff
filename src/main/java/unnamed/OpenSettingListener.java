/*
 * Click listener that asks the owning HomeFragment to start SettingActivity.
 */
package unnamed;

import android.view.View;

class OpenSettingListener implements View.OnClickListener {
    final HomeFragment owner;

    OpenSettingListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.openActivity(qiwu.qq_simplity.SettingActivity.class);
    }
}
