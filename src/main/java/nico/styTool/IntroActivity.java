package nico.styTool;

import a.A.A.ScrollingActivity_v8;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import dump.z.BaseActivity;

import unnamed.DialogBuilder;
import unnamed.IntroClickListener;
import unnamed.StorageDialogListener;
import unnamed.StringDecoder;

/**
 * The first-run screen: its button asks to set up the app's folders, and confirming opens the main screen.
 */
public class IntroActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.intro_start).setOnClickListener(new IntroClickListener(this));
    }

    public static void showIntro(final IntroActivity activity) {
        new DialogBuilder(activity)
                .setTitle(R.string.intro_title)
                .setMessage(R.string.intro_storage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new StorageDialogListener(activity,
                        activity.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_PRIVATE)))
                .setOnDismissListener(activity)
                .create()
                .show();
    }

    /** The dialog can only be closed by its confirm button: then the folders are made and the main screen opens. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        startActivity(new Intent(this, ScrollingActivity_v8.class));
        finish();
    }

    public void ensureDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }
}
