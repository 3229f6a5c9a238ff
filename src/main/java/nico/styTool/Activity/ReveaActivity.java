/*
 * Sets up a collapsing app-bar screen: the layout's toolbar becomes the action bar and the
 * collapsing layout gets a decoded title. Taps on the floating button go to a FabClickListener
 * built with this activity.
 */
package nico.styTool.Activity;

import android.os.Bundle;

import android.support.v7.widget.Toolbar;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;

import nico.styTool.R;

import unnamed.BaseCompatActivity;
import unnamed.FabClickListener;
import unnamed.LabelDecoder;

public final class ReveaActivity extends BaseCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_bar_revea);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must follow setContentView, since the toolbar is looked up in the inflated layout.
        setActionBarToolbar(toolbar);
        CollapsingToolbarLayout ctl = findViewById(R.id.toolbar_layout);
        ctl.setTitle(LabelDecoder.decode(""));
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));
    }
}
