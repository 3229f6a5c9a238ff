/*
 * Receives the outcome of a save and passes the returned object id, cast to String, to onSaved,
 * whose body is empty.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import dump.b.Main4Activity;

public class SaveResultListener extends SaveListener {
    final Main4Activity activity;

    public SaveResultListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Object objectId, BmobException e) {
        onSaved((String) objectId, e);
    }

    public void onSaved(String relatedId, BmobException e) {

    }
}
