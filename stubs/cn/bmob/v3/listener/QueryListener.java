/*
 * Stand-in for the Bmob SDK's listener (cn.bmob.v3.listener), which no registry serves: the
 * result of a look-up of one object (or the server time), called on the main thread.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {

    public abstract void done(T result, BmobException e);

    @SuppressWarnings("unchecked")
    public void done(Object result, Object e) {
        done((T) result, (BmobException) e);
    }
}
