/*
 * Handles a click on a result row by reading the package name from the row's TextView with id a4g,
 * not from position or id, and passing it to NavigationUtils.openPackage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import mivefen.Activity.a.Main16Activity;

import nico.styTool.R;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {

    final Main16Activity activity;

    public SearchResultClickListener(Main16Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String packageName = ((TextView) view.findViewById(R.id.a4g)).getText().toString();
        NavigationUtils.openPackage(packageName, activity);
    }
}
