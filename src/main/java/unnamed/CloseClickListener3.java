/*
 * Click listener that finishes the given LxwBlogActivity when its view is tapped, closing that
 * screen.
 */
package unnamed;

import android.view.View;

import nico.styTool.LxwBlogActivity;

public class CloseClickListener3 implements View.OnClickListener {
    final LxwBlogActivity activity;

    public CloseClickListener3(LxwBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }
}
