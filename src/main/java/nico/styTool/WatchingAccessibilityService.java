/*
 * Accessibility service that, while a stored preference is on, shows each incoming event's package
 * and class name in an overlay through ToastOverlay. The static instance tracks the connected
 * service and is cleared, and the overlay hidden, on unbind.
 */
package nico.styTool;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import unnamed.ToastOverlay;
import unnamed.SettingsHelper;

public class WatchingAccessibilityService extends AccessibilityService {

    private static WatchingAccessibilityService instance = null;

    @SuppressLint("NewApi")
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        // The preference is read on every event, so toggling it takes effect without reconnecting
        // the service.
        boolean on_off = SettingsHelper.readBooleanPreference(this);
                if (on_off) {
            ToastOverlay.show(this, event.getPackageName() + "\n"
                    + event.getClassName());
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    protected void onServiceConnected() {
        instance = this;
        SettingsHelper.readBooleanPreference(this);
                super.onServiceConnected();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        ToastOverlay.hide();
        return super.onUnbind(intent);
    }
}
