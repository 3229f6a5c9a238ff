/*
 * Handles a ContentRecord query: on success, if the record's content differs from a decoded
 * reference string, it shows a toast and closes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.b.Main4Activity;
import dump.k.ContentRecord;

public class ContentCheckListener extends QueryListener {
    final Main4Activity activity;

    public ContentCheckListener(Main4Activity activity){
        this.activity = activity;
    }

    @Override
    public void done(Object object, BmobException e) {
        handleResult((ContentRecord) object, e);
    }

    public void handleResult(ContentRecord result, BmobException e) {
        // A failed query is ignored, so the activity stays open.
        if (e == null) {
            String content = result.getContent();
            if (content.equals(StringDecoder.decode(new byte[]{},""))){
                return;
            }
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{},""), Toast.LENGTH_SHORT);
            activity.finish();
        }
    }
}
