/*
 * Click listener that shows a Snackbar with decoded text, anchored to the clicked view.
 */
package unnamed;

import android.support.design.widget.Snackbar;
import android.view.View;

import nico.Compat.Main8Activity;

public class SnackbarClickListener implements View.OnClickListener {
    final Main8Activity activity;

    public SnackbarClickListener(Main8Activity main8Activity) {
        this.activity = main8Activity;
    }

    @Override
    public void onClick(View view) {
        // Duration 0 is Snackbar.LENGTH_LONG, and setAction with a null listener hides the action
        // button.
        Snackbar snackbar = Snackbar.make(view, StringDecoder.decode(new byte[]{}, ""), 0);
        byte[] bArr = new byte[]{};
        snackbar.setAction(StringDecoder.decode(bArr, ""), null).o_2();
    }
}
