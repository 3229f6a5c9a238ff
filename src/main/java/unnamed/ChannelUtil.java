package unnamed;

import android.content.Context;

/**
 * The channel the app was shipped through, as the Application handed it to AppInitializer.
 */
public class ChannelUtil {

    public static String getChannel(Context context) {
        return AppInitializer.getChannel();
    }
}
