/*
 * Handles taps on grid items for Fragment2. It reads the text of the tapped view's R.id.mq title
 * and passes it, with the fragment's host context, to ActivityNavigator.openActivity; the position
 * argument is not used.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import nico.styTool.R;

class ItemSelectListener implements ItemClickCallback {
   final Fragment2 fragment;

    ItemSelectListener(Fragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int p) {
        TextView mTitle = (TextView) v.findViewById(R.id.mq);
        String title = mTitle.getText().toString();
        ActivityNavigator.openActivity(title, fragment.getHostContext());

    }

    @Override
    public void onItemLongClick(View v, int p) {
    }

}
