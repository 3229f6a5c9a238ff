/*
 * Save callback that clears the activity's input field once the Bmob save succeeds; a failed save
 * leaves the typed text in place.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.Main14Activity;

public class SaveTextListener extends SaveListener<String> {

    final Main14Activity activity;

    public SaveTextListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(String objectId, BmobException e) {
        this.handleSaved(objectId, e);
    }


    public void handleSaved(String objectId, BmobException e) {
        if(e != null) { }
        else {
            // Clearing only on success keeps the text so the user can send it again after a
            // failure.
            this.activity.inputText.setText("");
        }
    }
}
