/*
 * Bmob query callback that acts on a fetched content record. Matching content either navigates
 * straight on or shows an input dialog whose buttons go to PasswordConfirmListener or
 * UrlOpenListener. Content that does not match shows a toast and closes the activity. Both done
 * overloads cast and forward to checkContent.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.k.ContentRecord;

import nico.styTool.R;

final class ContentCheckListener3 extends QueryListener {
    final FragmentActivity activity;

    ContentCheckListener3(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(Object o, BmobException e) {
        checkContent((ContentRecord) o, e);
    }

    @Override
    public void done(Object o, Object e) {
        checkContent((ContentRecord) o, (BmobException) e);
    }

    public void checkContent(ContentRecord contentRecord, BmobException e) {
        if (e == null) {
            if (contentRecord.getContent().equals(StringDecoder.decode(new byte[]{}, ""))) {
                // A stored true flag skips the dialog and calls ActivityNavigator directly; if the
                // flag is absent, the default false shows the dialog.
                if ((Boolean) PrefsHelper.get(StringDecoder.decode(new byte[]{}, ""), false)) {
                    ActivityNavigator.navigate(activity, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                } else {
                    // The inflated layout supplies the input field. PasswordConfirmListener
                    // receives this listener and that field, so it can read the typed text when OK
                    // is pressed.
                    View layoutView = LayoutInflater.from(activity).inflate(R.layout.g6, null); // 输入框
                    EditText editText = (EditText) layoutView.findViewById(R.id.i4);
                    new DialogBuilder(activity)
                            .setView(layoutView)
                            .setPositiveButton(android.R.string.ok, new PasswordConfirmListener(this, editText))
                            .setNegativeButton(StringDecoder.decode(new byte[]{}, ""), new UrlOpenListener(this))
                            .create()
                            .show();
                }
            } else {
                // Content that does not match finishes the activity after the toast, while a query
                // error below only shows a toast and leaves the activity open.
                ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT);
                activity.finish();
            }
        } else {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }
}
