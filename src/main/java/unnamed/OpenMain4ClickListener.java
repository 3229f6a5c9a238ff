/*
 * Click listener that asks its Fragment2 to start Main4Activity through startActivityWithExtra,
 * passing a string from StringDecoder; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import mivefen.Activity.Main4Activity;

class OpenMain4ClickListener implements View.OnClickListener {
    final Fragment2 owner;

    OpenMain4ClickListener(Fragment2 fragment2) {
        this.owner = fragment2;
    }

    @Override
    public void onClick(View view) {
        Fragment2 fragment2 = this.owner;
        byte[] bytes = {};
        fragment2.startActivityWithExtra(Main4Activity.class, StringDecoder.decode(bytes, ""));
    }
}
