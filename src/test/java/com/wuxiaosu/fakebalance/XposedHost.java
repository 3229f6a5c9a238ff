package com.wuxiaosu.fakebalance;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * The Xposed host's part, as an example: loads the module the way the framework does for each app it starts.
 * It reads the entry's class name from the module's assets/xposed_init, creates the entry and hands it the app.
 * The hooks the entry sets then run on each call that goes through XposedBridge.invokeHooked.
 */
public final class XposedHost {

    public static IXposedHookLoadPackage loadModuleInto(Application app) throws Throwable {
        String entry = new String(Files.readAllBytes(Paths.get("src/main/assets/xposed_init")), StandardCharsets.UTF_8).trim();
        IXposedHookLoadPackage module = (IXposedHookLoadPackage) Class.forName(entry).getDeclaredConstructor().newInstance();
        XC_LoadPackage.LoadPackageParam lpparam = new XC_LoadPackage.LoadPackageParam();
        lpparam.packageName = app.getPackageName();
        lpparam.processName = app.getPackageName();
        lpparam.classLoader = app.getClassLoader();
        lpparam.appInfo = app.getApplicationInfo();
        lpparam.isFirstApplication = true;
        module.handleLoadPackage(lpparam);
        return module;
    }
}
