package unnamed;

/**
 * The action the donate screen takes from the app's remote configuration; empty until one arrives.
 */
public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();
    private String data = "";

    public static RemoteConfig getInstance() {
        return instance;
    }

    public String getData() {
        return data;
    }
}
