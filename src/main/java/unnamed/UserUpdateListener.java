/*
 * Bmob update callback. On success, it opens Main3Activity through the activity reached by four
 * parent links from NumUpdateListener and shows a short toast; on failure it does nothing.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.Main3Activity;

class UserUpdateListener extends UpdateListener {
    final NumUpdateListener outer;

    UserUpdateListener(NumUpdateListener outer) {
        this.outer = outer;
    }

    @Override
    public void done(BmobException e) {
        if (e==null){
            this.outer.parent.parent.parent.parent.activity.openActivity(Main3Activity.class);
            ToastUtil.showToast(this.outer.parent.parent.parent.parent.activity,StringDecoder.decode(new byte[]{},""),
                    Toast.LENGTH_SHORT);
        }
    }
}
