/*
 * Receives a list of MyUserInstallation records, takes the first one, sets its uid to the given
 * user's object id, and saves it through Bmob with an InstallationUpdateListener. An empty list
 * does nothing, and extra entries are ignored.
 */
package unnamed;

import java.util.List;

import nico.styTool.MyUser;
import nico.styTool.MyUserInstallation;

class InstallationUpdater implements ActionCallback {
    final LoginFragment owner;
    /*将Installation对象的uid字段指向user的objectid字段*/

    final MyUser  user;
    InstallationUpdater(LoginFragment owner, MyUser user) {
        this.owner = owner;

        this.user = user;
    }
    @Override
    public void call(Object param) {
        // Unchecked cast: the argument must be a List of MyUserInstallation.
        bindInstallation((List<MyUserInstallation>)param);
    }




    public void bindInstallation(List<MyUserInstallation> result) {

        if (result.size() > 0){

            if (result.size()>0){

                // Only the first record is updated.
                MyUserInstallation cuInfo = result.get(0);
                cuInfo.setUid(user.getObjectId());//将Installation对象的当前用户uid字段指向当前用户的objectid
                cuInfo.update(new InstallationUpdateListener(this));

            }
        }

    }



}
