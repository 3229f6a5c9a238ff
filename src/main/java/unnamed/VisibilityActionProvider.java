/*
 * Bridges a framework ActionProvider to a ToggleListener: visibility queries and action-view
 * creation go straight to the wrapped provider, and the provider's visibility-change callbacks are
 * relayed to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

class VisibilityActionProvider extends ActionProviderWrapper implements ActionProvider.VisibilityListener {
    ToggleListener visibilityListener;
    final SupportActionProviderWrapper outer;

    public VisibilityActionProvider(SupportActionProviderWrapper outer, Context context, ActionProvider actionProvider) {
        super(outer, context, actionProvider);
        this.outer = outer;
    }

    public boolean isVisible() {
        return this.provider.isVisible();
    }

    public View onCreateActionView(MenuItem menuItem) {
        return this.provider.onCreateActionView(menuItem);
    }

    /**
     * Registers this object with the provider only when a listener is given; passing null
     * unregisters it, so the provider stops calling back.
     */
    public void setVisibilityListener(ToggleListener listener) {
        this.visibilityListener = listener;
        ActionProvider wrappedProvider = this.provider;
        ActionProvider.VisibilityListener callback = (ActionProvider.VisibilityListener)null;
        if(listener != null) {
            callback = this;
        }

        wrappedProvider.setVisibilityListener(callback);
    }

    public boolean overridesItemVisibility() {
        return this.provider.overridesItemVisibility();
    }

    /**
     * Changes that arrive while no listener is set are ignored.
     */
    public void onActionProviderVisibilityChanged(boolean isVisible) {
        if(this.visibilityListener != null) {
            this.visibilityListener.onChanged(isVisible);
        }

    }
}
