/*
 * Chooses one ViewGroupHandler by API level when the class loads, then forwards overlay and
 * layout-suppression calls to it.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

class ViewGroupHelper2 {

    private final static  ViewGroupHandler impl;

    static {

        if (Build.VERSION.SDK_INT >= 18) {

            impl = new ViewGroupHandlerApi18();
        }
        else {

            impl = new TransitionHost();
        }
    }

    static OverlayHandler getOverlay(ViewGroup viewGroup) {

        return impl.createView(viewGroup);
    }

    static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {

        // The suppressed flag is passed through unchanged as the handler's setChildVisible
        // argument.
        impl.setChildVisible(viewGroup, suppressed);
    }
}
