/*
 * Click listener that asks the owning HomeFragment to start the fakebalance MainActivity.
 */
package unnamed;

import android.view.View;

import com.wuxiaosu.fakebalance.MainActivity;

class OpenMainActivityListener implements View.OnClickListener {
    final HomeFragment owner;

    OpenMainActivityListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.openActivity(MainActivity.class);
    }
}
