/*
 * Click listener that starts Main4Activity through the owning fragment, passing a
 * ByteStringDecoder result as the extra's value.
 */
package unnamed;

import android.view.View;

import mivefen.Activity.Main4Activity;

class OpenMain4Listener2 implements View.OnClickListener {
    final HomeFragment owner;

    OpenMain4Listener2(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        byte[] bytes = {};
        this.owner.openActivityWithExtra(Main4Activity.class, ByteStringDecoder.decode(bytes, ""));
    }
}
