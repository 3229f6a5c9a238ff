/*
 * Stand-in for the Bmob SDK's listener (cn.bmob.v3.listener), which no registry serves: the
 * end of an update, a delete or a password reset, called on the main thread.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {

    public abstract void done(BmobException e);
}
