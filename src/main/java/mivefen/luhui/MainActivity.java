/*
 * Start screen with two buttons: the first gets OpenAddClickListener and the second
 * OpenGroundClickListener, each built with this activity.
 */
package mivefen.luhui;

import android.os.Bundle;
import android.widget.Button;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.OpenAddClickListener;
import unnamed.OpenGroundClickListener;

public class MainActivity extends BaseActivity_
{

    Button firstButton, secondButton;   //首页面两个跳转按钮

    private void bindViews()
    {
        firstButton = (Button)findViewById(R.id.b6);
        secondButton = (Button)findViewById(R.id.tc);
    }

    /**
     * Needs bindViews to have run first; otherwise the buttons are still null and
     * setOnClickListener throws.
     */
    private void bindListeners()
    {
        firstButton.setOnClickListener(new OpenAddClickListener(this));
        secondButton.setOnClickListener(new OpenGroundClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c1);
        bindViews();
        bindListeners();
    }
}
