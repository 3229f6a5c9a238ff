/*
 * Receives the result of the query sent by ErrorRetryListener and, when it failed, shows a short
 * toast in the PlaybackController's context.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.r.Person;

class QueryFailureListener extends QueryListener {
    final ErrorRetryListener owner;

    QueryFailureListener(ErrorRetryListener errorRetryListener) {
        owner = errorRetryListener;
    }

    @Override
    public void done(Object object, Object object1) {
        // Both done overloads cast their arguments and share one handler.
        onQueryFailed((Person) object, (BmobException) object1);
    }

    @Override
    public void done(Object object, BmobException bmobexception) {
        onQueryFailed((Person) object, bmobexception);
    }

    public void onQueryFailed(Person person, BmobException ex) {
        // A null exception means the query succeeded and nothing happens; the block after the
        // check runs only on failure and shows the decoded message.
        if (ex == null){
            return;
        }{
           Toast toast = Toast.makeText(owner.owner.context,
                   ByteStringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT);
           toast.show();
        }
    }
}
