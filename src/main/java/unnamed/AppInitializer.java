package unnamed;

import android.content.Context;

/**
 * Keeps the application's id and channel, which the Application hands over at its start.
 */
public class AppInitializer {

    private static Context context;
    private static String appId;
    private static String channel;

    public static void init(Context context, String appId, String channel) {
        AppInitializer.context = context.getApplicationContext();
        AppInitializer.appId = appId;
        AppInitializer.channel = channel;
    }

    public static String getChannel() {
        return channel;
    }
}
