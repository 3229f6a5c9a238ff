/*
 * On click, opens HelpsCommentActivity from Main17Activity, copying one serializable extra from
 * the activity's own launch intent into the new intent under a decoded key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import nico.styTool.HelpsCommentActivity;
import nico.styTool.Main17Activity;

public class OpenHelpListener implements View.OnClickListener {
    final Main17Activity activity;

    public OpenHelpListener(Main17Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HelpsCommentActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), activity.getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, "")));
        activity.startActivity(intent);
    }
}
