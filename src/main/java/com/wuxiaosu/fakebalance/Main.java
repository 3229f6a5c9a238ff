package com.wuxiaosu.fakebalance;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

import dalvik.system.BaseDexClassLoader;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import unnamed.ClassLoaderHook;
import unnamed.ContextHook;

/**
 * The module's entry, named in assets/xposed_init: the Xposed host creates it and hands it each app it loads.
 * ContextHook (when the app's Application is attached) and ClassLoaderHook (when the app loads code through a new
 * class loader) pick the hooks for the app by its package name.
 */
public class Main implements IXposedHookLoadPackage {

    // The version of the app this process runs: each target app runs in its own process.
    private String version = "";

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable {
        XposedHelpers.findAndHookMethod(Application.class, "attach", Context.class, new ContextHook(this, lpparam.packageName));
        XposedHelpers.findAndHookConstructor(BaseDexClassLoader.class, String.class, File.class, String.class, ClassLoader.class,
                new ClassLoaderHook(this, lpparam.packageName));
    }

    public static void loadVersionsFor(Main main, Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            main.version = versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            XposedBridge.log(e);
        }
    }

    public static String getTargetVersion(Main main) {
        return main.version;
    }

    public static String getSecondVersion(Main main) {
        return main.version;
    }

    public static String getThirdVersion(Main main) {
        return main.version;
    }

    public static String getFourthVersion(Main main) {
        return main.version;
    }
}
