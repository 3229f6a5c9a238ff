/*
 * Reports the result of the GameSc save started by DeleteOrCopyListener as a short toast on that
 * listener's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

class SaveResultListener4 extends SaveListener{
    SaveResultListener4(DeleteOrCopyListener listener){
        owner =listener;
    }

    final DeleteOrCopyListener owner;

    /**
     * Both done overloads cast their arguments and delegate to showResult, so either callback form
     * ends in the same toast.
     */
    @Override
    public void done(Object o, BmobException e) {
        showResult((String)o,e);
    }

    @Override
    public void done(Object o, Object o2) {
        showResult((String)o, (BmobException) o2);
    }

    public void showResult(String s, BmobException e){
        // A null exception selects the first decoded text and any exception selects the second.
        Toast.makeText(owner.parent.activity, e == null ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
    }
}
