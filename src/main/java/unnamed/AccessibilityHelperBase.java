package unnamed;

import android.os.Bundle;
import android.view.View;

class AccessibilityHelperBase {
    AccessibilityHelperBase() {
    }

    public View.AccessibilityDelegate createDelegate(AccessibilityDelegateCompat accessibilityDelegateCompat) {
        return new AccessibilityDelegateProxy(this, accessibilityDelegateCompat);
    }

    public AccessibilityNodeProviderCompat getProvider(View.AccessibilityDelegate accessibilityDelegate, View view) {
        return null;
    }

    public boolean performAction(View.AccessibilityDelegate accessibilityDelegate, View view, int i, Bundle bundle) {
        return false;
    }
}
