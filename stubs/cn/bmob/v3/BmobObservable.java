/*
 * Stand-in for the rx observable that the Bmob SDK's findObjectsObservable gives: subscribing
 * runs the query and hands the list (or the error) on, later, on the main thread.
 */
package cn.bmob.v3;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import unnamed.ActionCallback;
import unnamed.Unsubscribable;

public class BmobObservable<T> {

    private final BmobQuery<?> query;
    private final Class<T> type;

    BmobObservable(BmobQuery<?> query, Class<T> type) {
        this.query = query;
        this.type = type;
    }

    public Unsubscribable subscribe(final ActionCallback onNext, final ActionCallback onError) {
        try {
            final List<?> list = LocalStore.find(query, type);
            return LocalStore.post(() -> onNext.call(list));
        } catch (final BmobException e) {
            return LocalStore.post(() -> onError.call(e));
        }
    }
}
