/*
 * Runs after a successful sign-up to link the new user to an installation record. It receives the
 * installation query result as an untyped argument and writes the user's object id into the first
 * record.
 */
package unnamed;

import java.util.List;

import nico.styTool.MyUser;
import nico.styTool.MyUserInstallation;

class InstallationBinder implements ActionCallback {

    final RegisterFragment owner;

    final MyUser user;

    InstallationBinder(RegisterFragment owner, MyUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void call(Object arg) {
        this.updateInstallation((List<MyUserInstallation>) arg);
    }

    /**
     * An empty list does nothing; otherwise only element 0 gets the uid, and the result of its
     * update goes to an UpdateCallback2 holding this binder.
     */
    public void updateInstallation(List<MyUserInstallation> installations) {
        if(installations.size() > 0 && installations.size() > 0) {
            MyUserInstallation installation = installations.get(0);
            installation.setUid(user.getObjectId());
            installation.update(new UpdateCallback2(this));
        }
    }
}
