/*
 * Shows the owner's popup again when its list is attached, holds more items than it has child
 * views, and has no more children than maxExpandCount. Before showing, it sets input method mode
 * 2, INPUT_METHOD_NOT_NEEDED.
 */
package unnamed;

class PopupShowRunnable implements Runnable {
    final ListController owner;

    PopupShowRunnable(ListController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(this.owner.dropDownList != null && ColorStateHelper.isAttachedToWindow(this.owner.dropDownList) && this.owner.dropDownList.getCount() > this.owner.dropDownList.getChildCount() && this.owner.dropDownList.getChildCount() <= this.owner.maxExpandCount) {
            this.owner.popup.setInputMethodMode(2);
            this.owner.show();
        }

    }
}
