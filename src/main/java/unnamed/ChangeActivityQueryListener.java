/*
 * Bmob query callback that checks a fetched content item against a decoded string. On a match it
 * starts the activity class given at construction; otherwise it shows a short toast. Both done
 * overloads cast their arguments and forward to handle.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

final class ChangeActivityQueryListener extends QueryListener {
    final FragmentActivity activity;
    final Class targetClass;

    ChangeActivityQueryListener(FragmentActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void done(Object o, BmobException e) {
        handle((dump.j.ContentItem) o, e);
    }

    @Override
    public void done(Object o, Object e) {
        handle((dump.j.ContentItem) o, (BmobException) e);
    }

    public void handle(dump.j.ContentItem contentItem, BmobException e) {
        // A non-null error skips both branches, so the user sees nothing.
        if (e == null) {
            if (contentItem.getContent().equals(StringDecoder.decode(new byte[]{}, ""))) {
                Intent toActivity = new Intent(activity, targetClass);
                activity.startActivity(toActivity);
            } else {
                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
