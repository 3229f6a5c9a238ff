/*
 * Click listener that asks the owning HomeFragment to start Main14Activity with no extras.
 */
package unnamed;

import android.view.View;

import nico.styTool.Main14Activity;

class OpenMain14Listener implements View.OnClickListener {
    final HomeFragment owner;

    OpenMain14Listener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.openActivity(Main14Activity.class);
    }
}
