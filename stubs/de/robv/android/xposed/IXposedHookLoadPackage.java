// Stand-in for the Xposed framework API (de.robv.android.xposed, not served by a registry): the interface that a
// module's entry, named in its assets/xposed_init, implements. The host calls it for each app it loads.
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

public interface IXposedHookLoadPackage {

    void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable;
}
