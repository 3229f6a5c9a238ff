package unnamed;

import android.widget.TextView;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;

class TextUpdateHook2 extends XC_MethodHook {

    final HookInstaller owner;

    TextUpdateHook2 (HookInstaller hookInstaller) {
        owner = hookInstaller;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        owner.reloadPrefs();
        if (HookInstaller.showBalance) {
            Object object = XposedHelpers.getObjectField(param.thisObject, StringDecoder.decode(new byte[]{}, ""));
            TextView textView = (TextView) XposedHelpers.getObjectField(object, StringDecoder.decode(new byte[]{}, ""));
            textView.setText(StringDecoder.decode(new byte[]{}, "") + HookInstaller.balanceText);
        }
        super.afterHookedMethod(param);
    }

}
