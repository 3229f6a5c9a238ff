/*
 * Base activity that reads theme colour attributes, tracks background Futures so they are
 * cancelled when the activity is destroyed, and adds and finds fragments using their class name as
 * the tag. A fragment added with loadRootFragment can later be found by its class with
 * findFragment.
 */
package nico.styTool;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import unnamed.BaseFragment;

public abstract class BaseActivity
extends AppCompatActivity
{
  /**
   * Holds each Future passed to addRequest until onDestroy; finished entries are not removed
   * earlier.
   */
  private final List<Future<?>> requests = new ArrayList<>();

  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
  }

  protected void onDestroy() {
    for (Future<?> request : requests) {
      // Passing true interrupts tasks that are already running; cancelling a Future that has
      // already finished has no effect.
      request.cancel(true);
    }
    requests.clear();
    super.onDestroy();
  }

  private int resolveColor(int attr) {
    TypedValue tv = new TypedValue();
    getTheme().resolveAttribute(attr, tv, true);
    return tv.data;
  }

  public int getThemeColor() {
    return resolveColor(R.attr.cc);
  }

  public int getToolbarColor() {
    return resolveColor(R.attr.colorPrimary);
  }

  public int getColorPrimary() {
    return resolveColor(R.attr.colorPrimary);
  }

  protected void addRequest(Future<?> request) {
    requests.add(request);
  }

  public ActionBar getCompatActionBar() {
    return getSupportActionBar();
  }

  public void setActionBarToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
  }

  public <T extends BaseFragment> T findFragment(Class<T> fragmentClass) {
    // Yields null when no fragment has that tag; cast passes null through but throws
    // ClassCastException if the tagged fragment is another type.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    return fragmentClass.cast(fragment);
  }

  public void loadRootFragment(int containerId, BaseFragment fragment) {
    getSupportFragmentManager().beginTransaction()
        .add(containerId, fragment, fragment.getClass().getName())
        .commit();
  }
}
