/*
 * A BaseLogger tied to the "MOBTOOLS" tag; getInstance requests the logger for that tag from
 * BaseLogger.
 */
package unnamed;

public class MobLogger extends BaseLogger {

    public static BaseLogger getInstance() {
        return getInstanceForSDK("MOBTOOLS", true);
    }

    @Override
    protected String getSDKTag() {
        return "MOBTOOLS";
    }
}
