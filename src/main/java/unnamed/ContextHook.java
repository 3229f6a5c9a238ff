package unnamed;

import android.content.Context;

import com.wuxiaosu.fakebalance.Main;

import de.robv.android.xposed.XC_MethodHook;

public class ContextHook extends XC_MethodHook {

    final Main main;
    final String hookTarget;

    public ContextHook(Main main, String hookTarget) {
        this.main = main;
        this.hookTarget = hookTarget;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        super.afterHookedMethod(param);
        Context context = (Context) param.args[0];
        ClassLoader classLoader = context.getClassLoader();
        Main.loadVersionsFor(main, context);
        char c = 65535;
        switch (hookTarget.hashCode()) {
            case -973170826:
                if (hookTarget.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 1;
                    break;
                }
                break;
            case 361910168:
                if (hookTarget.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 2;
                    break;
                }
                break;
            case 2049668591:
                if (hookTarget.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                new MainHook2(Main.getTargetVersion(main)).hook(classLoader);
                return;
            case 1:
                new SettingsTextHook(Main.getFourthVersion(main)).hook(classLoader);
                return;
            case 2:
                new SettingsHook(Main.getThirdVersion(main)).hook(classLoader);
                return;
            default:
                return;
        }
    }

}
