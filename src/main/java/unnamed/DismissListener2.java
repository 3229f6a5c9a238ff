/*
 * Calls the activity's window-alpha reset whenever the popup window it is attached to is
 * dismissed.
 */
package unnamed;

import android.widget.PopupWindow;

import nico.styTool.ChoseImg_styT;

public class DismissListener2 implements PopupWindow.OnDismissListener {

    final ChoseImg_styT activity;

    public DismissListener2(ChoseImg_styT activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ChoseImg_styT.accessResetWindowAlpha(this.activity);
    }

}
