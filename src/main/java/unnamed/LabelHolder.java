/*
 * View holder that keeps two TextViews of one PostListAdapter row together with its owning
 * adapter.
 */
package unnamed;

import android.widget.TextView;

class LabelHolder {
    final PostListAdapter owner;
    TextView firstText;
    TextView secondText;

    LabelHolder(PostListAdapter adapter) {
        this.owner = adapter;
    }
}
