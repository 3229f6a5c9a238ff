/*
 * Dialog button handler that opens Main4Activity through Main8Activity.openActivityWithExtra,
 * passing on the text given at construction; the button index is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import mivefen.Activity.Main4Activity;

import nico.Compat.Main8Activity;

public class OpenMain4WithTextListener implements DialogInterface.OnClickListener {
    final Main8Activity activity;
    final String t;

    public OpenMain4WithTextListener(Main8Activity main8Activity, String str) {
        this.activity = main8Activity;
        this.t = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.openActivityWithExtra(Main4Activity.class, this.t);
    }
}
