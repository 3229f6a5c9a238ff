/*
 * Sets up process-wide services when the app process starts. attachBaseContext either hands the
 * application to ContextHelper and returns, or shows a one-time toast controlled by a boolean flag
 * in private preferences. onCreate then runs, in this order: crash capture, storing the
 * application context in appContext, preferences, the Bmob backend and push, AppInitializer, the
 * accessibility helper, and SettingsManager. getAppId and getChannelName return null here, and
 * their results are passed to AppInitializer.
 */
package nico.styTool;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.bmob.push.BmobPush;
import cn.bmob.v3.Bmob;

import unnamed.AppInitializer;
import unnamed.ContextHelper;
import unnamed.CrashHandler;
import unnamed.PrefsHelper;
import unnamed.SettingsManager;
import unnamed.StringDecoder;

public class HApp extends Application {
    /**
     * Holds the application context rather than an activity, so this static reference keeps no
     * activity alive. It is null until onCreate assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext; // 应用全局上下文

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // When the two decoded values are equal, only ContextHelper.attach runs and the method
        // returns, so the first-launch toast is skipped.
        if (StringDecoder.decode(new byte[]{}, "")
                .equals(StringDecoder.decode(new byte[]{}, ""))) {
            ContextHelper.attach(this);
            return;
        }
        // 首次启动时只提示一次
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_PRIVATE);
        // The flag defaults to true, so a fresh install shows the toast. It is set to false before
        // the toast is built, so the toast appears once even if showing it throws.
        if (sharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), true)) {
            sharedPreferences.edit().putBoolean(StringDecoder.decode(new byte[]{}, ""), false).apply();
            // Any exception from building or showing the toast is only printed, so startup carries
            // on.
            try {
                Toast.makeText(this,
                        StringDecoder.decode(new byte[]{}, "") + getString(R.string.d_), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null here; subclasses can override it, and the value goes to AppInitializer.init.
     */
    protected String getChannelName() {
        return null;
    }

    protected String getAppId() {
        return null;
    }

    @Override
    /**
     * 应用入口方法
     */
    public void onCreate() {
        super.onCreate();

        // 初始化崩溃日志捕获
        CrashHandler.init(this, null);

        // Must be assigned before the later steps in case they read appContext.
        appContext = this.getApplicationContext();

        // 初始化配置
        String prefsName = StringDecoder.decode(new byte[]{}, "");
        // Preferences are initialized before the services below.
        PrefsHelper.init(this, prefsName);

        // 初始化Bmob服务
        String bmobAppKey = StringDecoder.decode(new byte[]{}, "");
        String bmobRestKey = StringDecoder.decode(new byte[]{}, "");
        // The Bmob backend is initialized before push is started on the next step.
        Bmob.initialize(this, bmobAppKey, bmobRestKey);

        // 初始化Bmob推送
        BmobPush.startWork(this);

        // Receives the results of the two overridable hooks, which are null unless a subclass
        // overrides them.
        AppInitializer.init(this, getAppId(), getChannelName());

        // 初始化无障碍服务相关功能
        BaseAccessibilityService.getInstance().init(getApplicationContext());

        // 初始化配置
        SettingsManager.getInstance().init(getApplicationContext());
    }

}
