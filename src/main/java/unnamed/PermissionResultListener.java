/*
 * Callback for one permission list, and for a pair of lists.
 */
package unnamed;

import java.util.List;

public interface PermissionResultListener {
    void onPermissions(List<String> permissions);

    void onResult(List<String> perm1, List<String> perm2);
}
