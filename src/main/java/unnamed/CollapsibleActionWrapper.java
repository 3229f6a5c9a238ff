/*
 * Hosts a view that implements CollapsibleActionView inside a FrameLayout and relays collapse and
 * expand calls to that view's own callbacks.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

class CollapsibleActionWrapper extends FrameLayout implements ActionViewCallback {
    final CollapsibleActionView view;

    CollapsibleActionWrapper(View target) {
        super(target.getContext());
        // The cast throws ClassCastException unless the target implements CollapsibleActionView;
        // the view then becomes this frame's only child.
        this.view = (CollapsibleActionView) target;
        addView(target);
    }

    public void collapse() {
        this.view.onActionViewCollapsed();
    }

    /**
     * Returns the wrapped child, not this frame.
     */
    View getView() {
        return (View)this.view;
    }

    public void expand() {
        this.view.onActionViewExpanded();
    }
}
