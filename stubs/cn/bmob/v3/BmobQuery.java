/*
 * Stand-in for the Bmob SDK's query (cn.bmob.v3), which no registry serves: it is run against
 * the local table of the class that it is asked for (the listener's type argument where the
 * query names none). A condition, order or include on a blank key names no field and is left out.
 */
package cn.bmob.v3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import unnamed.Unsubscribable;

public class BmobQuery<T> {

    final Class<T> type;
    final List<Object[]> where = new ArrayList<>();
    final Set<String> include = new HashSet<>();
    String order;
    int limit = 100;
    int skip;

    public BmobQuery() {
        this(null);
    }

    BmobQuery(Class<T> type) {
        this.type = type;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        if (!key.trim().isEmpty()) {
            where.add(new Object[]{key, value});
        }
        return this;
    }

    /** Keys separated by commas; a leading "-" sorts that key downwards. */
    public BmobQuery<T> order(String keys) {
        this.order = keys;
        return this;
    }

    /** Pointer fields of the result under this key come filled in, not as an id alone. */
    public BmobQuery<T> include(String key) {
        if (!key.trim().isEmpty()) {
            include.add(key);
        }
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        Class<?> as = LocalStore.typeArgument(listener, FindListener.class);
        List<T> found = null;
        BmobException error = null;
        try {
            found = (List<T>) LocalStore.find(this, as != null ? as : type);
        } catch (BmobException e) {
            error = e;
        }
        final List<T> list = found;
        final BmobException e = error;
        LocalStore.post(() -> listener.done(list, e));
    }

    @SuppressWarnings("unchecked")
    public Unsubscribable getObject(String objectId, final QueryListener<T> listener) {
        Class<?> as = LocalStore.typeArgument(listener, QueryListener.class);
        T found = null;
        BmobException error = null;
        try {
            found = (T) LocalStore.get(this, as != null ? as : type, objectId);
        } catch (BmobException e) {
            error = e;
        }
        final T object = found;
        final BmobException e = error;
        return LocalStore.post(() -> listener.done(object, e));
    }

    /** The query as an observable that runs when it is subscribed to. */
    public <C> BmobObservable<C> findObjectsObservable(Class<C> type) {
        return new BmobObservable<>(this, type);
    }
}
