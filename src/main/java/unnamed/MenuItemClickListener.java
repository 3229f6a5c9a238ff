/*
 * Click handler for Main16Activity's menu list that maps row positions 0 to 3 to destinations.
 * Position 0 starts Main with a plain Intent, 1 and 2 open activities through
 * NavigationUtils.openActivity, and 3 opens a component named by two decoded strings. Clicks on
 * any other position do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import dump.x.Main;

import mivefen.Activity.Main5Activity;
import mivefen.Activity.Main9Activity;
import mivefen.Activity.a.Main16Activity;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final Main16Activity activity;

    public MenuItemClickListener(Main16Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent i = new Intent(activity, Main.class);
                activity.startActivity(i);
                break;
            case 1:
                NavigationUtils.openActivity(activity, Main5Activity.class);
                break;
            case 2:
                NavigationUtils.openActivity(activity, Main9Activity.class);
                break;
            case 3:
                NavigationUtils.openComponent(activity, StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                break;
        }
    }
}
