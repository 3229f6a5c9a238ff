package com.wuxiaosu.wechathelper.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import nico.styTool.R;

/**
 * The WeChat helper's screen that the home tab opens: a plain page with its title.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechathelper_main);
    }
}
