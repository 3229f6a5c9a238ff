/*
 * Displays a fixed layout with nothing beyond what BaseActivity_ supplies.
 */
package mivefen.Activity;

import android.os.Bundle;

import dump.z.BaseActivity_;

import nico.styTool.R;

public class Main13Activity extends BaseActivity_ {
@Override
protected void onCreate(Bundle savedInstanceState){
 super.onCreate(savedInstanceState);
 setContentView(R.layout.bm);
}
}
