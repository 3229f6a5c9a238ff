/*
 * Handles a user query for UserProfileActivity. An error shows a toast. Otherwise, the result of
 * getEmailVerified decides between a plain toast and a dialog. That dialog's positive button
 * passes this listener and its EditText to EmailVerifyClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import nico.styTool.MyUser;
import nico.styTool.R;
import nico.styTool.UserProfileActivity;

public class UserProfileQueryListener extends QueryListener {
    final  UserProfileActivity activity;
    final MyUser user;

    public UserProfileQueryListener(UserProfileActivity activity, MyUser user) {
        this.activity = activity;
        this.user = user;
    }


    /**
     * Casts the raw result to MyUser, so a result of any other type throws ClassCastException.
     */
    @Override
    public void done(Object o, BmobException e) { onQueryResult((MyUser) o, e); }

    /**
     * The user parameter shadows the field, so the check reads the queried object.
     * getEmailVerified() is concatenated into a string (null becomes "null") and compared with a
     * decoded constant.
     */
    public void onQueryResult(MyUser user, BmobException e) {
        if (e != null) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{},""), Toast.LENGTH_SHORT).show();
        } else{
            //查询是否验证邮箱
            if (!(user.getEmailVerified()+"").equals(StringDecoder.decode(new byte[]{}, ""))){
                // Inflated with no parent, since it only becomes the dialog's body.
                View contentView= LayoutInflater.from(activity).inflate(R.layout.d7, null);
                EditText textInputEditText=
                        (EditText) contentView.findViewById(R.id.b8);

                new DialogBuilder(activity).setView(contentView)
                        .setPositiveButton(StringDecoder.decode(new byte[]{},""),
                                new EmailVerifyClickListener(
                                        this,
                                        textInputEditText)
                        )
                        .create().show();
            }else {
                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
