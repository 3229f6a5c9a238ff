/*
 * An insets listener that returns the insets it is given untouched.
 */
package unnamed;

import android.view.View;

final class NoOpInsetsListener implements InsetsListener {
    @Override
    public InsetsWrapper onApplyWindowInsets(View v, InsetsWrapper insets) {
        return insets;
    }
}
