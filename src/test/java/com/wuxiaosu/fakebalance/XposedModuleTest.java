package com.wuxiaosu.fakebalance;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.robv.android.xposed.XposedBridge;

import nico.styTool.R;

import unnamed.SettingsTextHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XposedModuleTest {

    private static MainActivity openSettings() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theSettingsScreenSavesBothSettingsAndOpensItsLink() {
        MainActivity settings = openSettings();
        settings.findViewById(R.id.module_enabled).performClick();
        ((EditText) settings.findViewById(R.id.module_text)).setText("8888.00");
        settings.findViewById(R.id.module_save).performClick();

        MainActivity reopened = openSettings();
        assertTrue(((CompoundButton) reopened.findViewById(R.id.module_enabled)).isChecked());
        assertEquals("8888.00", ((EditText) reopened.findViewById(R.id.module_text)).getText().toString());

        TextView link = (TextView) reopened.findViewById(R.id.module_link);
        link.performClick();
        Intent opened = shadowOf(reopened).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link.getText().toString(), opened.getDataString());
    }

    @Test
    public void theHookedTextViewShowsTheSettingsTextOnlyWhileTheModuleIsOn() throws Throwable {
        MainActivity settings = openSettings();
        ((EditText) settings.findViewById(R.id.module_text)).setText("8888.00");
        settings.findViewById(R.id.module_save).performClick();
        Method setText = TextView.class.getMethod("setText", CharSequence.class);
        XposedBridge.hookMethod(setText, new SettingsTextHook(""));
        TextView balance = new TextView(settings);

        XposedBridge.invokeHooked(setText, balance, "12.00");
        assertEquals("12.00", balance.getText().toString());

        settings.findViewById(R.id.module_enabled).performClick();
        XposedBridge.invokeHooked(setText, balance, "12.00");
        assertEquals("8888.00", balance.getText().toString());
    }

    @Test
    public void theHostLoadsTheModuleWhoseHookRunsWhenTheAppIsAttached() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "6.6.7";
        Main main = (Main) XposedHost.loadModuleInto(app);
        assertEquals("", Main.getTargetVersion(main));

        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        XposedBridge.invokeHooked(attach, new Application(), app.getBaseContext());
        assertEquals("6.6.7", Main.getTargetVersion(main));
    }
}
