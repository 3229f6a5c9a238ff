package unnamed;

import android.widget.TextView;

import nico.styTool.Main2Activity;
import nico.styTool.R;

/**
 * Shows on Main2Activity's page the text that its request fetched, or why it failed.
 */
public class ResponseHandler {

    final Main2Activity owner;

    public ResponseHandler(Main2Activity owner) {
        this.owner = owner;
    }

    public void onResponse(String body) {
        ((TextView) owner.findViewById(R.id.main2_response)).setText(body);
    }

    public void onError(Exception e) {
        ((TextView) owner.findViewById(R.id.main2_response)).setText(e.toString());
    }
}
