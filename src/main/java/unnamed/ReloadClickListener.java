/*
 * Click listener that passes its stored activity to LxwBlogActivity.reloadPage whenever the view
 * it is attached to is tapped.
 */
package unnamed;

import android.view.View;

import nico.styTool.LxwBlogActivity;

public class ReloadClickListener implements View.OnClickListener {
    final LxwBlogActivity activity;

    public ReloadClickListener(LxwBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        LxwBlogActivity.reloadPage(activity);

    }
}
