package nico.styTool;

import android.content.Context;

/**
 * One instance for the whole app, which the Application hands its context to at the start.
 */
public class BaseAccessibilityService {

    private static BaseAccessibilityService instance;

    private Context context;

    public static BaseAccessibilityService getInstance() {
        if (instance == null) {
            synchronized (BaseAccessibilityService.class) {
                if (instance == null) {
                    instance = new BaseAccessibilityService();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
