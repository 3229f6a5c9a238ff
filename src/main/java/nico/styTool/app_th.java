/*
 * Full-screen activity with a toolbar and a tab strip over a ViewPager that holds login,
 * registration and password-reset fragments. Tab titles come from tabTitles. setupTabs fills the
 * fragment list before it attaches pagerAdapter, and getFragments and getTabTitles give other
 * classes access to the list and the titles. A ParticlesDrawable animates only between onStart and
 * onStop. One menu item opens a dialog, and openUri launches a link built from a fixed prefix and
 * reports whether any activity accepted it.
 */
package nico.styTool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.doctoror.particlesdrawable.ParticlesDrawable;

import dump.z.BaseActivity;

import java.util.ArrayList;

import unnamed.AppDialogClickListener;
import unnamed.AppFinishClickListener;
import unnamed.AppPagerAdapter;
import unnamed.BaseFragment;
import unnamed.DialogBuilder;
import unnamed.FragmentPagerAdapterBase;
import unnamed.LoginFragment;
import unnamed.RegisterFragment;
import unnamed.ResetPasswordFragment;
import unnamed.StringDecoder;

public class app_th extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * One instance for the life of the activity; onStart and onStop turn its animation on and off.
     */
    private ParticlesDrawable particlesDrawable = new ParticlesDrawable();
    private ArrayList<BaseFragment> fragments;
    private String[] tabTitles = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};

    FragmentPagerAdapterBase pagerAdapter = new AppPagerAdapter(this, getSupportFragmentManager());
    private void setupTabs() {
        // A new list is built on each call and filled before setAdapter, so the pager can reach
        // all three pages as soon as the adapter is attached.
        this.fragments = new ArrayList();
        this.fragments.add(new LoginFragment());
        this.fragments.add(new RegisterFragment());
        this.fragments.add(new ResetPasswordFragment());
        this.viewPager.setAdapter(this.pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, and the next line rebuilds
        // them from the same adapter.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabsFromPagerAdapter(this.pagerAdapter);
    }

    public static ArrayList getFragments(app_th app_thVar) {
        return app_thVar.fragments;
    }

    private void openDefaultLink() {
        openUri(StringDecoder.decode(new byte[]{}, ""));
    }

    public static void openDefaultLinkFrom(app_th app_thVar) {
        app_thVar.openDefaultLink();
    }

    private void setFullscreen(boolean enable) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sets or clears only the FLAG_FULLSCREEN bit and leaves the other flags alone; for
        // example flags 0x100 with enable become 0x100 | 0x400 = 0x500, and with disable 0x500 &
        // ~0x400 gives 0x100 again.
        params.flags = enable ? params.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN : params.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        // Cleared whether or not fullscreen is enabled, so the window always stays inside the
        // screen bounds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static String[] getTabTitles(app_th app_thVar) {
        return app_thVar.tabTitles;
    }

    /**
     * Returns false instead of crashing when starting the activity throws, for example when no app
     * can handle the URI.
     */
    public boolean openUri(String str) {
        Intent intent = new Intent();
        // The argument is appended to a fixed prefix before it is parsed, so callers pass only the
        // tail of the link.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, "") + str));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gc);
        // Applied before the views are looked up, so the layout is measured with the fullscreen
        // flags already set.
        setFullscreen(true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.ww);
        setSupportActionBar(toolbar);
        tabLayout = (TabLayout) findViewById(R.id.w8);
        viewPager = (ViewPager) findViewById(R.id.a5l);
        // Must come after both findViewById calls, because setupTabs uses tabLayout and viewPager
        // directly.
        setupTabs();

        // Clicks on the navigation icon go to AppFinishClickListener.
        toolbar.setNavigationIcon(R.drawable.ei);
        toolbar.setNavigationOnClickListener(new AppFinishClickListener(this));//返回
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.t, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the R.id.az item opens the dialog; every item is still passed to super.
        if (item.getItemId() == R.id.az) {
            new DialogBuilder(this).setTitle(StringDecoder.decode(new byte[]{}, "")).setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new AppDialogClickListener(this)).create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.particlesDrawable.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.particlesDrawable.stop();
    }
}
