/*
 * Shows the activity_main8 layout and adds nothing beyond what BaseCompatActivity provides.
 */
package nico.styTool.Activity;

import android.os.Bundle;

import nico.styTool.R;

import unnamed.BaseCompatActivity;

public final class Main8Activity extends BaseCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main8);
    }
}
