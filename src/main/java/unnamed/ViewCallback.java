/*
 * Adds attachView and detachView methods, each taking a View, to the DrawableCallback contract.
 */
package unnamed;

import android.view.View;

interface ViewCallback extends DrawableCallback {
    public void attachView(View view);
    public void detachView(View view);
}
