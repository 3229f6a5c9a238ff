/*
 * When a list row is clicked, reads the text of that row's R.id.l6 TextView and passes it,
 * together with the activity, to ActivityNavigator.open.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import mivefen.Activity.Main15Activity;

import nico.styTool.R;

public class ItemClickListener2 implements AdapterView.OnItemClickListener {
    final Main15Activity activity;

    public ItemClickListener2(Main15Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The lookup starts from the clicked row view rather than the activity, so the label read
        // is the one in that row.
        TextView textView = (TextView) view.findViewById(R.id.l6);
        String text = textView.getText().toString();
        ActivityNavigator.open(text, this.activity);
    }
}
