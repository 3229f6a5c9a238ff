package mivefen.Activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.ImageSaveTask;

/**
 * Shows a picture; its button saves the picture to external storage (ImageSaveTask).
 */
public class Main9Activity extends BaseActivity_ {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mivefen_main9);
        ImageView picture = (ImageView) findViewById(R.id.main9_picture);
        findViewById(R.id.main9_save).setOnClickListener(
                v -> new ImageSaveTask(this, ((BitmapDrawable) picture.getDrawable()).getBitmap()).run());
    }
}
