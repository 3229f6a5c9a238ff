/*
 * Reports the outcome of a profile save in UserProfileActivity. Both outcomes dismiss the
 * activity's progress dialog and show a toast with a decoded message. Only success hides the save
 * button, so after a failure the button stays visible.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.UserProfileActivity;

public class ProfileUpdateListener extends UpdateListener {
    final UserProfileActivity activity;

    public ProfileUpdateListener(final UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(BmobException e) {
        if(e==null){
            UserProfileActivity.getProgressDialog(activity).dismiss();
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT);
            UserProfileActivity.getSaveButton(activity).setVisibility(View.GONE);
        }else{
            UserProfileActivity.getProgressDialog(activity).dismiss();
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT);
        }
    }
}
