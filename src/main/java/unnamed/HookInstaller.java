package unnamed;

import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedHelpers;

public class HookInstaller {

    private static XSharedPreferences prefs;

    private String hookClassName;

    private String otherHookClassName;

    static boolean showBalance;

    static String balanceText;

    public HookInstaller(String str) {
        prefs = new XSharedPreferences(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        prefs.makeWorldReadable();
        // Selects the class names to hook for the given version string
        char c = 65535;
        switch (str.hashCode()) {
            case 47594038:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 0;
                    break;
                }
                break;
            case 47594039:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 1;
                    break;
                }
                break;
            case 47594043:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 2;
                    break;
                }
                break;
            case 47594999:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 3;
                    break;
                }
                break;
            case 47595004:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    c = 4;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                hookClassName = StringDecoder.decode(new byte[]{}, "");
                otherHookClassName = StringDecoder.decode(new byte[]{}, "");
                return;
            case 1:
                hookClassName = StringDecoder.decode(new byte[]{}, "");
                otherHookClassName = StringDecoder.decode(new byte[]{}, "");
                return;
            case 2:
                hookClassName = StringDecoder.decode(new byte[]{}, "");
                otherHookClassName = StringDecoder.decode(new byte[]{}, "");
                return;
            case 3:
                hookClassName = StringDecoder.decode(new byte[]{}, "");
                otherHookClassName = StringDecoder.decode(new byte[]{}, "");
                return;
            default:
                hookClassName = StringDecoder.decode(new byte[]{}, "");
                otherHookClassName = StringDecoder.decode(new byte[]{}, "");
                return;
        }
    }

    final void reloadPrefs() {
        prefs.reload();
        balanceText = MoneyFormatter.roundToCents(prefs.getString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
        showBalance = prefs.getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public void installHooks(ClassLoader classLoader) {
        try {
            Class<?> cls = XposedHelpers.findClass(StringDecoder.decode(new byte[]{}, ""), classLoader);
            XposedHelpers.findClass(StringDecoder.decode(new byte[]{},""), classLoader);
            XposedHelpers.findAndHookMethod(XposedHelpers.findClass(hookClassName, classLoader), StringDecoder.decode(new byte[]{}, ""), new Object[]{cls, new TextUpdateHook2(this)});
            Class extraClass = XposedHelpers.findClass(StringDecoder.decode(new byte[]{}, ""), classLoader);
            XposedHelpers.findAndHookMethod(XposedHelpers.findClass(otherHookClassName, classLoader), StringDecoder.decode(new byte[]{}, ""), new Object[]{cls, new StaticTextHook(this, extraClass)});
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        try {
            XposedHelpers.findAndHookMethod(XposedHelpers.findClass(StringDecoder.decode(new byte[]{}, ""), classLoader), StringDecoder.decode(new byte[]{}, ""), new Object[]{new SimpleTextHook(this)});
            XposedHelpers.findAndHookMethod(XposedHelpers.findClass(StringDecoder.decode(new byte[]{}, ""), classLoader), StringDecoder.decode(new byte[]{}, ""), new Object[]{new FieldTextHook(this)});
        } catch (Error | Exception e2) {
            e2.printStackTrace();
        }
    }

}
