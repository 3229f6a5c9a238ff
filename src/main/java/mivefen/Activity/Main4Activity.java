package mivefen.Activity;

import android.os.Bundle;
import android.widget.TextView;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.StringDecoder;

/**
 * Shows the text that its caller hands it as an extra.
 */
public class Main4Activity extends BaseActivity_ {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main4_text);
        ((TextView) findViewById(R.id.main4_text)).setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, "")));
    }
}
