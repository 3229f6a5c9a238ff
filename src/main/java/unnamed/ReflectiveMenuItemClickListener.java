/*
 * Binds a menu click to a named public method on a target object. The method is found once by
 * reflection and invoked with the clicked MenuItem on each click.
 */
package unnamed;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

class ReflectiveMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * The handler must take exactly one MenuItem parameter.
     */
    private static final Class<?>[] PARAM_TYPES = new Class[] { MenuItem.class };

    private Object target;
    private Method handler;

    /**
     * getMethod finds public methods only, inherited ones included. A lookup failure becomes an
     * InflateException that names the method and class and keeps the original cause.
     */
    public ReflectiveMenuItemClickListener(Object target, String methodName) {
        this.target = target;
        Class<?> c = target.getClass();

        try {
            handler = c.getMethod(methodName, PARAM_TYPES);
        } catch (Exception e) {
            InflateException ex = new InflateException("Couldn't resolve menu item onClick handler "
                                                       + methodName + " in class " + c.getName());
            ex.initCause(e);
            throw ex;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // A boolean result becomes the click result. Any other return type counts as handled,
            // returning true. Reflection failures are rethrown unchecked.
            if (handler.getReturnType() == boolean.class) {
                return (Boolean) handler.invoke(target, item);
            } else {
                handler.invoke(target, item);
                return true;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
