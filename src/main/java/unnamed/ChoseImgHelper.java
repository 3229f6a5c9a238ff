/*
 * Holds a reference to the ChoseImg_styT activity as its SelectionCallback implementation.
 */
package unnamed;

import nico.styTool.ChoseImg_styT;

public class ChoseImgHelper implements SelectionCallback {

    final ChoseImg_styT activity;

    public ChoseImgHelper(ChoseImg_styT activity) {
        this.activity = activity;
    }
}
