/*
 * Carries the outcome of a link fetch back to Main7Activity's screen. A message with what 1 shows
 * the fetched link in the result view, -1 shows the fetch-failed text, and any other what value is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import nico.styTool.Activity.Main7Activity;
import nico.styTool.R;

public class Main7Handler extends Handler {
    final Main7Activity activity;

    public Main7Handler(Main7Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // Passes the looked-up result view to setResultView, then writes the link into the
            // view that call returns.
            TextView resultView = Main7Activity.setResultView(this.activity, (TextView) this.activity.findViewById(R.id.resultview));
            resultView.setText(Main7Activity.getLink(this.activity));
        } else if (message.what == -1) {
            Main7Activity.showMessage(this.activity, this.activity.getString(R.string.link_fetch_failed));
        }
    }
}
