/*
 * Handles a ContentRecord query result. On success, if the record's content differs from a decoded
 * string, it shows a toast and finishes the activity.
 */
package unnamed;

import a.A.A.Main2Activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.k.ContentRecord;

public class QueryDoneListener extends QueryListener<ContentRecord> {
    final Main2Activity activity;

    public QueryDoneListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(ContentRecord rec, BmobException exception) {
        // A failed query is ignored and leaves the activity open; rec is read only when there is
        // no exception.
        if (exception == null && !rec.getContent().equals(ByteStringDecoder.decode(new byte[]{}, ""))) {
            ToastUtil.showToast(this.activity, ByteStringDecoder.decode(new byte[]{}, ""), 0);
            this.activity.finish();
        }
    }
}
