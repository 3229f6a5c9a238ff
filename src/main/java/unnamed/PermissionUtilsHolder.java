/*
 * Wraps a PermissionUtils instance so it can travel as an Item.
 */
package unnamed;

import mivefen.data.PermissionUtils;

public class PermissionUtilsHolder implements Item {

    final PermissionUtils utils;

    public PermissionUtilsHolder(PermissionUtils utils) {
        this.utils = utils;
    }
}
