/*
 * Builds a screen with a collapsing toolbar, a back-navigation icon, a share button and a block of
 * HTML text whose links can be tapped. A private preferences flag makes a tooltip point at the
 * share button on the first launch only; later launches skip it. Every title, key and text value
 * comes from StringDecoder.decode.
 */
package nico.styTool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import dump.z.__BaseActivity;

import unnamed.ShareClickListener2;
import unnamed.WelcomeFinishClickListener;
import unnamed.StringDecoder;
import unnamed.AnimationInterpolator;
import unnamed.ViewTooltipBuilder;
import unnamed.StatusBarUtils;

public class WelcomeActivity extends __BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.d4);
        Toolbar t = (Toolbar)findViewById(R.id.ww);
        CollapsingToolbarLayout ct = (CollapsingToolbarLayout)findViewById(R.id.wx);
        setSupportActionBar(t);
        ct.setTitle(StringDecoder.decode(new byte[]{}, ""));
        // Applies the base activity's theme color to the app bar, collapsing layout and toolbar
        // together.
        StatusBarUtils.setupCollapsingToolbar(this, (AppBarLayout)findViewById(R.id.bs), ct, t, getThemeColor());
        t.setNavigationIcon(R.drawable.ei);
        t.setNavigationOnClickListener(new WelcomeFinishClickListener(this));
        FloatingActionButton fab = (FloatingActionButton)findViewById(R.id.jr);
        fab.setOnClickListener(new ShareClickListener2(this));

        SharedPreferences settings = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);

        // show the tooltip on the button only on the first launch
        boolean first = settings.getBoolean(StringDecoder.decode(new byte[]{}, ""), true);
        if(first) {
            // The flag is cleared before the tooltip is shown, so a crash or exit mid-display
            // still stops it from reappearing.
            settings.edit().putBoolean(StringDecoder.decode(new byte[]{}, ""), false).apply();
            // With auto-hide off and click-to-hide on, the tooltip stays until the user taps it.
            ViewTooltipBuilder.of(fab).setAutoHide(false, 100L).setCorner(30)
                    .setPosition(AnimationInterpolator.BOTTOM).setClickToHide(true).setText(StringDecoder.decode(new byte[]{}, "")).show();
        }

        TextView tv = (TextView)findViewById(R.id.wi);
        String s = StringDecoder.decode(new byte[]{}, "")
                + StringDecoder.decode(new byte[]{}, "");
        Spanned sp = Html.fromHtml(s + StringDecoder.decode(new byte[]{}, ""));
        // Without LinkMovementMethod, links parsed from the HTML would show but not respond to
        // taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(sp);
    }
}
