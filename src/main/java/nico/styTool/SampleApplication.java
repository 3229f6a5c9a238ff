/*
 * Application class that sets process-wide defaults. A static block registers SmartRefreshLayout
 * header and footer creators. onCreate then sets up app utilities, crash handling, preferences,
 * the X5 web core, optional swipe-back, Bugly upgrade settings and the download policy. Prefs.init
 * must run before the swipe-back preference is read.
 */
package nico.styTool;

import a.A.A.io.x5_Tool;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.CrashCallback;
import unnamed.CrashCatcher;
import unnamed.CrashLogger;
import unnamed.DownloadPolicy;
import unnamed.MessageUtil;
import unnamed.Prefs;
import unnamed.SlideBack;
import unnamed.StringUtil;

public class SampleApplication extends Application {

    static {
        // Static blocks run once when the class loads, so the creators are in place before
        // onCreate and before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置
            layout.setPrimaryColorsId(R.color.ax,android.R.color.white);
            return new ClassicsHeader(context);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).a(20.0F);
        });
    }

    public final void initX5Environment() {
        // Skips setup when the core is already initialised, so a repeated call does nothing.
        if (!QbSdk.isTbsCoreInited()) {
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(this, null);
        }
    }

    /**
     * 全局侧滑返回，排除 x5_Tool 页面
     */
    public SlideBack.ActivityFilter activityFilter = activity -> !(activity instanceof x5_Tool);




    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public final void setupCrashHandler() {
        // The previous default handler is captured before CrashCatcher.install, so onBlackScreen
        // can still hand a failure to it.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();

        // One Toast is created up front and reused; each crash replaces its text.
        final Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        CrashCatcher.install(this, new CrashCallback() {
            @Override
            public void onUncaughtExceptionHappened(Thread t, Throwable e) {
                String message = "--->onUncaughtExceptionHappened:" + t + "<---";
                // Posts to the main looper because the crash callback can arrive on any thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    // String.valueOf turns a null message into the text "null" before trim, so
                    // trim cannot throw on a null message.
                    toast.setText(StringUtil.builder("捕获到导致崩溃的异常\n").append(String.valueOf(e.getMessage()).trim()).toString());
                    toast.show();
                });
            }

            @Override
            public void onBlackScreen(Throwable e) {
                Thread thread = Looper.getMainLooper().getThread();
                String message = "--->onUncaughtExceptionHappened:" + thread + "<---";
                // Reports a new RuntimeException, attributed to the main thread, to the handler
                // that was the default before installation.
                oldHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init();
        setupCrashHandler();
        // The preferences file name is the package name followed by _preferences.
        Prefs.init(this, getPackageName() + "_preferences");
        initX5Environment();
        // Swipe-back is on when the preference has never been saved.
        if ((boolean) Prefs.get("if_sliding", true)) {
            SlideBack.register(this, activityFilter);
        }

        // 更新信息设置
        Beta.autoInit = true;
        Beta.enableHotfix = false;
        Beta.autoCheckUpgrade = false;
        // 60 × 1000 = 60000 ms, a one-minute upgrade check period; automatic checking is off on
        // the line above.
        Beta.upgradeCheckPeriod = 60 * 1000;
        Beta.showInterruptedStrategy = true;
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false, new BuglyStrategy());

        // 错误采集
        //先配置初始化
        CrashLogger.Builder unCeHandlerBuilder=CrashLogger.builder();
        unCeHandlerBuilder.setMaxCount(0);
        unCeHandlerBuilder.setCatchEnabled(false);
        unCeHandlerBuilder.setCallback(throwable -> MessageUtil.show(this,"Application:" + String.valueOf(throwable.getMessage()).trim()));
        unCeHandlerBuilder.install();

        AppUtils.setErrorHandler(e -> {
            // The same null-safe message pattern as in the crash callback is used for errors
            // routed through AppUtils.
            MessageUtil.show(this,"Application:" + String.valueOf(e.getMessage()).trim());
            String.valueOf(e.getMessage()).trim();
        });
        DownloadPolicy.setDownloadWithoutWifi(false);
    }

}
