/*
 * Positive-button handler of the delete confirmation dialog: drops the stored tag from
 * ImageListAdapter2's shared static selection, removes the matching image view from the activity's
 * container, and changes the scroll view's visibility once nothing is selected.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import nico.styTool.PublishActivity;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final String tag;
    final DeleteClickListener owner;

    ConfirmDeleteListener(DeleteClickListener owner, String str) {
        this.owner = owner;
        this.tag = str;
    }

    public void onClick(DialogInterface dialog, int which) {
        ImageListAdapter2.selectedKeys.remove(this.tag);

        // The scan compares each child's tag string with the stored tag, so every child must carry
        // a non-null tag; the break removes only the first match, leaving any later duplicates in
        // place.
        for(int index = 0; index < PublishActivity.getImageContainer(this.owner.activity).getChildCount(); ++index) {
            View child = PublishActivity.getImageContainer(this.owner.activity).getChildAt(index);
            if(child.getTag().toString().equals(this.tag)) {
                PublishActivity.getImageContainer(this.owner.activity).removeView(child);
                break;
            }
        }

        if(ImageListAdapter2.selectedKeys == null || ImageListAdapter2.selectedKeys.size() == 0) {
            // Runs only after the last selected key is gone, e.g. deleting the sole image leaves
            // size 0.
            PublishActivity.getImageScrollView(this.owner.activity).setVisibility(8);
        }

    }
}
