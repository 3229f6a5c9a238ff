/*
 * A launch screen with no layout that sends the user to IntroActivity or ScrollingActivity_v8,
 * depending on a stored flag, and then finishes. The back button is ignored while it runs.
 */
package nico.styTool;

import a.A.A.ScrollingActivity_v8;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;

import dump.z.BaseActivity;

import unnamed.PrefsHelper;
import unnamed.StringDecoder;

public class SplashActivity extends BaseActivity {

    @Override
    public int getThemeColor() {
        TypedValue tv = new TypedValue();
        // Resolves theme attribute cb; tv.data holds the resolved value.
        getTheme().resolveAttribute(R.attr.cb, tv, true);
        return tv.data;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Activity.MODE_PRIVATE);
        // The default is true, so a missing key leads to IntroActivity.
        if (Boolean.valueOf(prefs.getBoolean(StringDecoder.decode(new byte[]{}, ""), true))) {
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            startActivity(new Intent(this, ScrollingActivity_v8.class));
            this.finish();
            // Writes false under a decoded key through PrefsHelper, after the next activity has
            // been started.
            PrefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, ""), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
