// Stand-in for the Xposed framework API (de.robv.android.xposed, not served by a registry): finding a target app's
// classes, methods and fields by name, and hooking them through XposedBridge.
package de.robv.android.xposed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public final class XposedHelpers {

    private XposedHelpers() {
    }

    public static Class<?> findClass(String className, ClassLoader classLoader) {
        try {
            // Class.forName takes only binary names, so a primitive such as "int" or an array
            // written as "java.lang.String[]" gives ClassNotFoundError here, though Xposed's
            // findClass resolves both.
            return Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundError(e);
        }
    }

    /** The method declared by the class itself with these parameter types; the last argument is the callback. */
    public static void findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        // Nothing is returned and no hook can be removed, unlike Xposed, whose findAndHookMethod
        // returns an XC_MethodHook.Unhook.
        try {
            hook(clazz.getDeclaredMethod(methodName, parameterTypes(parameterTypesAndCallback)), parameterTypesAndCallback);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(clazz.getName() + "#" + methodName);
        }
    }

    public static void findAndHookConstructor(Class<?> clazz, Object... parameterTypesAndCallback) {
        try {
            hook(clazz.getDeclaredConstructor(parameterTypes(parameterTypesAndCallback)), parameterTypesAndCallback);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(clazz.getName() + "#<init>");
        }
    }

    public static Object getObjectField(Object obj, String fieldName) {
        return get(findField(obj.getClass(), fieldName), obj);
    }

    public static Object getStaticObjectField(Class<?> clazz, String fieldName) {
        Field field = findField(clazz, fieldName);
        // Xposed's getStaticObjectField makes no such check: with a non-static field it reaches
        // Field.get with a null object and fails there with NullPointerException, not
        // NoSuchFieldError.
        if (!Modifier.isStatic(field.getModifiers())) {
            throw new NoSuchFieldError(clazz.getName() + "#" + fieldName + " is not static");
        }
        return get(field, null);
    }

    private static Class<?>[] parameterTypes(Object[] parameterTypesAndCallback) {
        if (parameterTypesAndCallback.length == 0
                || !(parameterTypesAndCallback[parameterTypesAndCallback.length - 1] instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }
        Class<?>[] types = new Class<?>[parameterTypesAndCallback.length - 1];
        for (int i = 0; i < types.length; i++) {
            // Each parameter type must be a Class object here. A class name given as a String,
            // which Xposed looks up through the class loader, fails with ClassCastException.
            types[i] = (Class<?>) parameterTypesAndCallback[i];
        }
        return types;
    }

    private static void hook(Member member, Object[] parameterTypesAndCallback) {
        XposedBridge.hookMethod(member, (XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1]);
    }

    /** The field of this name in the class or the nearest superclass that declares it. */
    private static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldError(clazz.getName() + "#" + fieldName);
    }

    private static Object get(Field field, Object obj) {
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static final class ClassNotFoundError extends Error {
        public ClassNotFoundError(Throwable cause) {
            super(cause);
        }
    }
}
