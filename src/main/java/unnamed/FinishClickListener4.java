/*
 * Click listener that closes the given CompatActivity by calling finish, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import nico.Compat.CompatActivity;

public class FinishClickListener4 implements View.OnClickListener {
    final CompatActivity activity;

    public FinishClickListener4(CompatActivity compatActivity) {
        this.activity = compatActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
