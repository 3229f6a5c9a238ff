package com.wuxiaosu.fakebalance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import nico.styTool.R;

import unnamed.ActivityClickListener;
import unnamed.CheckedChangeListener;

/**
 * The Xposed module's settings screen: switches the module on or off and sets the text that its hooks show.
 * The hooks run in other apps and read this screen's settings file through XSharedPreferences.
 */
public class MainActivity extends AppCompatActivity {

    public static final String MODULE_PACKAGE = "nico.styTool";
    public static final String PREFS_NAME = "module";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_TEXT = "text";

    private SharedPreferences prefs;
    private EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xposed_main);
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        CompoundButton enabled = (CompoundButton) findViewById(R.id.module_enabled);
        enabled.setChecked(prefs.getBoolean(KEY_ENABLED, false));
        enabled.setOnCheckedChangeListener(new CheckedChangeListener(this));
        text = (EditText) findViewById(R.id.module_text);
        text.setText(prefs.getString(KEY_TEXT, ""));
        findViewById(R.id.module_link).setOnClickListener(new ActivityClickListener(this));
    }

    public void setModuleEnabled(boolean enabled) {
        save(prefs.edit().putBoolean(KEY_ENABLED, enabled));
    }

    public void saveText(View view) {
        save(prefs.edit().putString(KEY_TEXT, text.getText().toString()));
    }

    // Other apps' processes read the file, so it is left readable by all (MODE_WORLD_READABLE throws from API 24).
    private void save(SharedPreferences.Editor editor) {
        editor.commit();
        File dataDir = new File(getApplicationInfo().dataDir);
        File file = new File(dataDir, "shared_prefs/" + PREFS_NAME + ".xml");
        dataDir.setExecutable(true, false);
        file.getParentFile().setExecutable(true, false);
        file.setReadable(true, false);
    }

    public static void openUrlFor(MainActivity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
