/*
 * UpdateListener kept with the InstallationBinder that created it; its done override receives the
 * update result as a BmobException, null when the update succeeds.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class UpdateCallback2 extends UpdateListener {
    UpdateCallback2(InstallationBinder binder) {
        owner = binder;
    }

    final InstallationBinder owner;

    @Override
    public void done(BmobException e) {

    }
}
