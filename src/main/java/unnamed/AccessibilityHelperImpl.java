package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

class AccessibilityHelperImpl extends AccessibilityHelperBase {
    AccessibilityHelperImpl() {
    }

    @Override
    public View.AccessibilityDelegate createDelegate(AccessibilityDelegateCompat accessibilityDelegateCompat) {
        return new AccessibilityDelegateImpl(this, accessibilityDelegateCompat);
    }

    @Override
    public AccessibilityNodeProviderCompat getProvider(View.AccessibilityDelegate accessibilityDelegate, View view) {
        AccessibilityNodeProvider nodeProvider = accessibilityDelegate.getAccessibilityNodeProvider(view);
        return nodeProvider != null ? new AccessibilityNodeProviderCompat(nodeProvider) : null;
    }

    @Override
    public boolean performAction(View.AccessibilityDelegate accessibilityDelegate, View view, int i, Bundle bundle) {
        return accessibilityDelegate.performAccessibilityAction(view, i, bundle);
    }
}
