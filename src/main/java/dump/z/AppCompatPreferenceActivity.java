/*
 * Adapts a framework PreferenceActivity to AppCompat by routing content views, menu inflation,
 * titles and lifecycle events through one lazily created AppCompatDelegate, and adds edge
 * swipe-back. onCreate fixes the order: delegate setup, theme, swipe helper, framework creation,
 * then the status bar colour read from the theme. Back presses and swipe callbacks use the helper
 * made in onCreate, so they depend on onCreate having run.
 */
package dump.z;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.util.TypedValue;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import nico.styTool.R;

import unnamed.SelectionState;
import unnamed.StatusBarUtils;
import unnamed.SwipeBackCallback;
import unnamed.SwipeBackHelper;
import unnamed.SettingsStore;

public abstract class AppCompatPreferenceActivity extends PreferenceActivity implements SwipeBackCallback {
    private AppCompatDelegate delegate;
    protected SettingsStore tintManager;
    protected SwipeBackHelper swipeBackHelper;

    private void applyStatusBarTint() {
        SelectionState.applyTheme(this, SelectionState.currentTheme(this));
    }

    /**
     * Created on first use so every forwarding method shares the same delegate; no
     * AppCompatCallback is supplied.
     */
    private AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, null);
        }
        return this.delegate;
    }

    /**
     * This activity is both the host and the SwipeBackCallback that receives the layout events
     * handled below.
     */
    private void initSwipeBack() {
        this.swipeBackHelper = new SwipeBackHelper(this, this);
        this.swipeBackHelper.setSwipeEnabled(true);
        this.swipeBackHelper.setEdgeOnly(true);
        this.swipeBackHelper.setFlingEnabled(false);
        this.swipeBackHelper.setShadowResource(R.drawable.ac);
        this.swipeBackHelper.setSlideOutEnabled(true);
        this.swipeBackHelper.setNestedSwipeEnabled(true);
        this.swipeBackHelper.setSwipeThreshold(0.3f);
        this.swipeBackHelper.setWaitForTransition(false);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Resolving with references followed means an attribute that points at a colour resource still
     * yields the final colour int in data.
     */
    public int getThemeColor() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.cc, typedValue, true);
        return typedValue.data;
    }

    public ActionBar getActionBarHelper() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void onBackPressed() {
        // The swipe-back helper gets the first chance to consume the back press
        if (!this.swipeBackHelper.tryHandleBack()) {
            // When the helper does not consume the press it scrolls back itself, and
            // super.onBackPressed is not called here.
            this.swipeBackHelper.scrollBack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getDelegate().onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompat needs its view factory installed before super.onCreate inflates anything, or
        // widgets are not swapped for their AppCompat versions.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        this.tintManager = SettingsStore.get(this);
        applyStatusBarTint();
        initSwipeBack();
        super.onCreate(savedInstanceState);
        // Runs last because it reads the colour from the theme applied earlier in this method.
        StatusBarUtils.setStatusBarAlpha(this, getThemeColor(), 0);
    }

    @Override
    protected void onDestroy() {
        // The remaining lifecycle hooks all run the framework step first and then forward to the
        // delegate.
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        this.swipeBackHelper.scrollToFinish();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the AppCompat action bar title in step with the framework title.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Content goes through the delegate so it is placed inside AppCompat's decor, which hosts
        // the support action bar.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }
}
