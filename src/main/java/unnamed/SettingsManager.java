/*
 * A lazily created singleton that holds a context and a private SharedPreferences file; both stay
 * null until init runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局参数的设置管理
 */

public class SettingsManager {
    private String firstKey = ByteStringDecoder.decode(new byte[]{},"");
    private String secondKey = ByteStringDecoder.decode(new byte[]{}, "");
    private String thirdKey = ByteStringDecoder.decode(new byte[]{}, "");
    private String fourthKey = ByteStringDecoder.decode(new byte[]{}, "");

    private static SettingsManager instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, so calls after
     * creation return without synchronizing.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }

            }
        }
        return instance;
    }

    private SharedPreferences preferences;
    private Context context;

    public void init(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the preferences file to this app.
        this.preferences = context.getSharedPreferences(ByteStringDecoder.decode(new byte[]{} , ""), Context.MODE_PRIVATE);

    }
}
