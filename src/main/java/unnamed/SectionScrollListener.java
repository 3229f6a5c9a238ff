/*
 * Scrolls the list to the section for a string's first character. A found position p selects row p
 * + 1, so 5 selects 6; -1 means not found and nothing moves.
 */
package unnamed;

import mivefen.Activity.a.Main16Activity;

public class SectionScrollListener implements StringCallback {

    final Main16Activity activity;

    public SectionScrollListener(Main16Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String val) {
        int positon = Main16Activity.getAdapter(activity).getPositionForSection(val.charAt(0));
        if (positon != -1) {
            Main16Activity.getListView(activity).setSelection(positon + 1);
        }
    }
}
