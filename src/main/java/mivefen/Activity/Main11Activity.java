/*
 * Hosts two fragment pages behind a tab bar, with a toolbar and a floating action button. The
 * pager adapter is built as a field with this activity, and the static accessors expose the
 * fragment list and the two titles, kept in the same order as the fragments. setupFragments relies
 * on the pager and tab views found in onCreate.
 */
package mivefen.Activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import dump.z.BaseActivity;

import java.util.ArrayList;

import nico.styTool.R;

import unnamed.BaseFragment;
import unnamed.FabClickListener;
import unnamed.FragmentPagerAdapterBase;
import unnamed.IntroFragment;
import unnamed.MainPagerAdapter;
import unnamed.SettingsFragment;
import unnamed.StringDecoder;

public class Main11Activity extends BaseActivity {
private TabLayout tabLayout;
private ViewPager viewPager;
private ArrayList<BaseFragment> fragments;
private String[] titles = new String[]{StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, "")};
FragmentPagerAdapterBase pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
public static ArrayList getFragments(Main11Activity activity)
{
    return activity.fragments;

}
private void setupFragments()
{
    // The list is filled before the adapter is attached to the pager.
    this.fragments = new ArrayList();
    this.fragments.add(new IntroFragment());
    this.fragments.add(new SettingsFragment());
    this.viewPager.setAdapter(this.pagerAdapter);
    // setupWithViewPager already builds tabs from the adapter; setTabsFromPagerAdapter then
    // rebuilds them from the same adapter.
    this.tabLayout.setupWithViewPager(this.viewPager);
    this.tabLayout.setTabsFromPagerAdapter(this.pagerAdapter);
}
public static String[] getTitles(Main11Activity activity)
{
    return activity.titles;

}
@Override
protected void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bk);
    setSupportActionBar((Toolbar)findViewById(R.id.ww));
    this.viewPager = ((ViewPager)findViewById(R.id.h2));
    this.tabLayout = ((TabLayout)findViewById(R.id.w9));
    ((FloatingActionButton)findViewById(R.id.jr)).setOnClickListener(new FabClickListener(this));
    setupFragments();
}
}
