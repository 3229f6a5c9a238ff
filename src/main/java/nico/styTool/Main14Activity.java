package nico.styTool;

import android.os.Bundle;

import dump.z.BaseActivity_;

/**
 * The chat page that the home tab's card opens: a plain page with its title.
 */
public class Main14Activity extends BaseActivity_ {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main14);
    }
}
