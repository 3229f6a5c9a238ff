/*
 * Click listener that asks the owning HomeFragment to start the wechathelper MainActivity.
 */
package unnamed;

import android.view.View;

class OpenWechatHelperListener implements View.OnClickListener {
    final HomeFragment owner;

    OpenWechatHelperListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.openActivity(com.wuxiaosu.wechathelper.activity.MainActivity.class);
    }
}
