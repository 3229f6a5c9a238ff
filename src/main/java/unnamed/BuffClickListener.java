/*
 * Click listener that keeps a buff_ext reference, and its onClick runs no code.
 */
package unnamed;

import android.view.View;

import nico.styTool.buff_ext;

public class BuffClickListener implements View.OnClickListener {

    final buff_ext target;
    public BuffClickListener(buff_ext target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
    }

}
