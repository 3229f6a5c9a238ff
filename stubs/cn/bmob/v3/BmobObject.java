/*
 * Stand-in for the Bmob SDK's object (cn.bmob.v3), which no registry serves: one row of the
 * table named after its class, kept on the device by LocalStore.
 */
package cn.bmob.v3;

import java.io.Serializable;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject implements Serializable {

    String objectId;
    String createdAt;
    String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** The time of the first save, "yyyy-MM-dd HH:mm:ss". */
    public String getCreatedAt() {
        return createdAt;
    }

    public void save(final SaveListener<String> listener) {
        final BmobException e = LocalStore.insert(this);
        final String id = objectId;
        LocalStore.post(() -> listener.done(e == null ? id : null, e));
    }

    public void update(UpdateListener listener) {
        update(objectId, listener);
    }

    /** Writes the fields of this object that are not null into the row with that id. */
    public void update(String objectId, final UpdateListener listener) {
        final BmobException e = LocalStore.update(this, objectId);
        LocalStore.post(() -> listener.done(e));
    }

    public void delete(final UpdateListener listener) {
        final BmobException e = LocalStore.delete(this);
        LocalStore.post(() -> listener.done(e));
    }
}
