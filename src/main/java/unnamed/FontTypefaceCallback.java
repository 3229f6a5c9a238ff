/*
 * Forwards a retrieved typeface, together with the weakly held target, to the owning
 * AppCompatTextHelper through access$1700; a failed font retrieval does nothing.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.ref.WeakReference;

class FontTypefaceCallback extends FontCallback {

    final AppCompatTextHelper owner;
    final WeakReference targetRef;

    FontTypefaceCallback(
            AppCompatTextHelper helper,
            WeakReference textView
    ) {
        this.owner = helper;
        this.targetRef = textView;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        AppCompatTextHelper.access$1700(owner, targetRef, typeface);
    }
}
