package mivefen.Activity;

import android.os.Bundle;

import dump.z.BaseActivity_;

import nico.styTool.R;

/**
 * A plain page that the tool list's header opens.
 */
public class Main5Activity extends BaseActivity_ {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mivefen_main5);
    }
}
