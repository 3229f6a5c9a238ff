/*
 * Runs a splash screen with a collapsing toolbar tinted in the theme's colorPrimaryDark. It
 * fetches one SplashImage record by a fixed object id and loads that record's content into the
 * header image, or loads a fixed fallback address if the query fails. The query's Unsubscribable
 * is kept in a lazily created group, which onDestroy releases. Touch, pause and resume events are
 * forwarded to BugOutApi. tg opens MainActivity and closes the splash.
 */
package nico.styTool;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.evrorio.analysis.bug.BugOutApi;

import dump.model.SplashImage;

import unnamed.PictureLoader;
import unnamed.StatusBarTinter;
import unnamed.Unsubscribable;
import unnamed.UnsubscribableGroup;

public class SplashActivity2 extends AppCompatActivity {
    /**
     * Null until setupToolbar first runs, which is why onDestroy checks it before unsubscribing.
     */
    private UnsubscribableGroup subscription;

    /**
     * 获取主题色
     */
    private int getColorPrimaryDark() {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue.data holds the color value itself rather
        // than a resource id.
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    /**
     * Adds s to the group, creating the group on the first call, so that onDestroy can release
     * every handle added here.
     */
    private void setupToolbar(Unsubscribable s) {
        if (subscription == null) {
            subscription = new UnsubscribableGroup();
        }
        subscription.add(s);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        BugOutApi.onDispatchTouchEvent(this, event);//添加这行代码
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        StatusBarTinter.tintCollapsingToolbar(this, appBarLayout, ((CollapsingToolbarLayout) findViewById(R.id.toolbar_layout)), toolbar, getColorPrimaryDark());
        final ImageView image = (ImageView) findViewById(R.id.app_bar5);
        BmobQuery<SplashImage> query = new BmobQuery<>();
        // The handle returned by getObject is stored so that a query still pending when the
        // activity is destroyed is released.
        setupToolbar(query.getObject("T1FQ222P", new QueryListener<SplashImage>() {
            public void done(final SplashImage bbs, BmobException e){
                (e == null ? PictureLoader.of(SplashActivity2.this)
                        .load(bbs.getContent()) :
                        PictureLoader.of(SplashActivity2.this).load("http://suo.im/5fqnZl")).into(image);
            }
        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BugOutApi.onPause(this);//添加在onPause()中  如果是二级页面，没有重写onPause，则可以不用添加
    }

    @Override
    protected void onResume() {
        super.onResume();
        BugOutApi.onResume(this);//添加在onResume()方法中    如果是二级页面，没有重写onResume，则可以不用添加 
    }

    /**
     * The public View parameter fits a layout onClick binding; finish removes the splash, so Back
     * from MainActivity does not return here.
     */
    public void tg(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
