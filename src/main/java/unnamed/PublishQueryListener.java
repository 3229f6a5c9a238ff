/*
 * Callback for a ContentRecord query from PublishActivity; both done overloads cast their
 * arguments and route to onQueryResult, which decides whether the activity stays open.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.model.ContentRecord;

import nico.styTool.PublishActivity;

public class PublishQueryListener extends QueryListener {
    final PublishActivity activity;

    public PublishQueryListener(PublishActivity activity) {
        this.activity = activity;
    }

    public void done(Object result, BmobException e) {
        this.onQueryResult((ContentRecord)result, e);
    }

    public void done(Object result, Object error) {
        this.onQueryResult((ContentRecord)result, (BmobException)error);
    }

    public void onQueryResult(ContentRecord record, BmobException e) {
        // A successful query needs a non-null record with non-null content, else getContent or
        // equals throws.
        if(e == null) {
            // A matching record keeps the activity open
            if(record.getContent().equals(StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
            // A successful query with any other content shows a toast before the activity closes.
            ToastUtil.showToast(this.activity, StringDecoder.decode(new byte[]{}, ""), 0);
        }

        // Also reached on any query error, which closes the activity without a toast.
        this.activity.finish();
    }
}
