/*
 * Stand-in for the Bmob SDK's installation (cn.bmob.v3), which no registry serves: one row of
 * the local table _Installation per device; LocalStore makes this device's row.
 */
package cn.bmob.v3;

public class BmobInstallation extends BmobObject {

    private String installationId;
    private String deviceType;

    public static BmobQuery<BmobInstallation> getQuery() {
        return new BmobQuery<>(BmobInstallation.class);
    }
}
