/*
 * Click handler for ChoseImg_styT's bottom bar: it drops the folder popup down from the bar's
 * corner with no offset and dims the window.
 */
package unnamed;

import android.view.View;

import nico.styTool.ChoseImg_styT;

public class BottomBarClickListener implements View.OnClickListener {
    final ChoseImg_styT activity;

    public BottomBarClickListener(ChoseImg_styT activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup exists once the picture scan has finished.
        ItemPopup popup = ChoseImg_styT.getFolderPopup(activity);
        if (popup != null) {
            popup.showAsDropDown(ChoseImg_styT.getBottomBar(activity), 0, 0);
            ChoseImg_styT.accessDimWindow(activity);
        }
    }
}
