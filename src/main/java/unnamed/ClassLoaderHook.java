package unnamed;

import com.wuxiaosu.fakebalance.Main;

import dalvik.system.BaseDexClassLoader;

import de.robv.android.xposed.XC_MethodHook;

public class ClassLoaderHook extends XC_MethodHook {

    final Main main;
    final String hookTarget;

    public ClassLoaderHook(Main main, String hookTarget) {
        this.main = main;
        this.hookTarget = hookTarget;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) {
        if (param.args[0].toString().contains(StringDecoder.decode(new byte[]{}, ""))) {
            BaseDexClassLoader baseDexClassLoader = (BaseDexClassLoader) param.thisObject;
            if (hookTarget.equals(StringDecoder.decode(new byte[]{}, ""))) {
                new HookInstaller(Main.getSecondVersion(main)).installHooks(baseDexClassLoader);
            } else {
                new ModuleHookInstaller(Main.getThirdVersion(main)).installHook(baseDexClassLoader);
            }
        }
    }

}
