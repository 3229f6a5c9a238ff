/*
 * Click listener for BilibiliListFragment's button that opens Main4Activity through openActivity,
 * with no extras.
 */
package unnamed;

import android.view.View;

import mivefen.Activity.Main4Activity;

class OpenMain4Listener implements View.OnClickListener {
    final BilibiliListFragment owner;

    OpenMain4Listener(BilibiliListFragment bilibiliListFragment) {
        this.owner = bilibiliListFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.openActivity(Main4Activity.class);
    }
}
