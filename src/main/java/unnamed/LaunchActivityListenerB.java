/*
 * On a view click, starts an activity from an intent whose action string is decoded on each click,
 * launched through the stored activity.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class LaunchActivityListenerB implements View.OnClickListener {
    final FragmentActivity activity;

    LaunchActivityListenerB(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent carries only an action, so the system resolves the target.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        activity.startActivity(intent);
    }
}
