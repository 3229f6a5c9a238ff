/*
 * Stand-in for the Bmob SDK's pointer (cn.bmob.v3.datatype), which no registry serves: a
 * query value that matches the rows pointing at the given object.
 */
package cn.bmob.v3.datatype;

import java.io.Serializable;

import cn.bmob.v3.BmobObject;

public class BmobPointer implements Serializable {

    private final String objectId;

    public BmobPointer(BmobObject target) {
        this.objectId = target.getObjectId();
    }
}
