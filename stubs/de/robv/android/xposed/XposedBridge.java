// Stand-in for the Xposed framework API (de.robv.android.xposed, not served by a registry). The real bridge patches
// the runtime so that every call of a hooked method runs its callbacks; here a call runs them when it goes through
// invokeHooked (the stand-in's own member), in the order the real bridge gives them.
package de.robv.android.xposed;

import android.util.Log;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XposedBridge {

    private static final Map<Member, List<XC_MethodHook>> HOOKS = new HashMap<>();

    private XposedBridge() {
    }

    public static void log(String text) {
        Log.i("Xposed", text);
    }

    public static void log(Throwable t) {
        Log.e("Xposed", Log.getStackTraceString(t));
    }

    public static void hookMethod(Member method, XC_MethodHook callback) {
        if (!(method instanceof Method) && !(method instanceof Constructor)) {
            throw new IllegalArgumentException("Only methods and constructors can be hooked: " + method);
        }
        ((AccessibleObject) method).setAccessible(true);
        synchronized (HOOKS) {
            List<XC_MethodHook> callbacks = HOOKS.get(method);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                HOOKS.put(method, callbacks);
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    /**
     * Calls a method (or constructor) as the hooked runtime would: each callback's before in turn, then the method
     * itself unless a before set a result or throwable, then the after of each callback whose before ran, in
     * reverse. A callback that throws is logged and its change undone. Returns the result (the new object for a
     * constructor) or throws what the method threw.
     */
    public static Object invokeHooked(Member method, Object thisObject, Object... args) throws Throwable {
        XC_MethodHook[] callbacks;
        synchronized (HOOKS) {
            List<XC_MethodHook> list = HOOKS.get(method);
            callbacks = list == null ? new XC_MethodHook[0] : list.toArray(new XC_MethodHook[0]);
        }
        ((AccessibleObject) method).setAccessible(true);
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        int ran = 0;
        while (ran < callbacks.length) {
            try {
                callbacks[ran++].beforeHookedMethod(param);
            } catch (Throwable t) {
                log(t);
                param.setResult(null);
                param.returnEarly = false;
                continue;
            }
            if (param.returnEarly) {
                break;
            }
        }
        if (!param.returnEarly) {
            try {
                if (method instanceof Constructor) {
                    param.thisObject = ((Constructor<?>) method).newInstance(param.args);
                    param.setResult(null);
                } else {
                    param.setResult(((Method) method).invoke(param.thisObject, param.args));
                }
            } catch (InvocationTargetException e) {
                param.setThrowable(e.getCause());
            }
        }
        for (int i = ran - 1; i >= 0; i--) {
            Object lastResult = param.getResult();
            Throwable lastThrowable = param.getThrowable();
            try {
                callbacks[i].afterHookedMethod(param);
            } catch (Throwable t) {
                log(t);
                if (lastThrowable == null) {
                    param.setResult(lastResult);
                } else {
                    param.setThrowable(lastThrowable);
                }
            }
        }
        if (param.hasThrowable()) {
            throw param.getThrowable();
        }
        return method instanceof Constructor ? param.thisObject : param.getResult();
    }
}
