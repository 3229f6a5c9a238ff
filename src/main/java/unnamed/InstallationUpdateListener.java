/*
 * Bmob update listener created by InstallationUpdater. Its done callback ignores the result and
 * any BmobException.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class InstallationUpdateListener extends UpdateListener {
    final InstallationUpdater owner;
    InstallationUpdateListener(InstallationUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void done(BmobException e) {

    }
}
