/*
 * IconMenuItem whose createProvider wraps each framework ActionProvider in a
 * VisibilityActionProvider, so visibility queries and change callbacks pass through it.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;

class SupportActionProviderWrapper extends IconMenuItem {
    SupportActionProviderWrapper(Context info, SupportMenuItem callback) {
        super(info, callback);
    }

    ActionProviderWrapper createProvider(ActionProvider provider) {
        return new VisibilityActionProvider(this, this.context, provider);
    }
}
