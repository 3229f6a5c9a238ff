/*
 * Stand-in for the Bmob SDK's listener (cn.bmob.v3.listener), which no registry serves: the
 * result of a save or a sign-up: the new object's id, or the user, called on the main thread.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {

    public abstract void done(T result, BmobException e);

    @SuppressWarnings("unchecked")
    public void done(Object result, Object e) {
        done((T) result, (BmobException) e);
    }
}
