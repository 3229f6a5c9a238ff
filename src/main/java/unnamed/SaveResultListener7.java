/*
 * Save callback tied to an AppsReceiver. Both done overloads cast their arguments to a String id
 * and a BmobException and pass them to onSaved, whose body is empty.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.AppsReceiver;

public class SaveResultListener7 extends SaveListener {

    final AppsReceiver appsReceiver;

    public SaveResultListener7(AppsReceiver appsReceiver) {
        this.appsReceiver = appsReceiver;
    }

    @Override
    public void done(Object s, BmobException e) {
        onSaved((String) s, e);
    }

    @Override
    public void done(Object s, Object e) {
        onSaved((String) s, (BmobException) e);
    }

    public void onSaved(String id, BmobException e) {}
}
