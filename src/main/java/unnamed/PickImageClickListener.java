/*
 * On click, starts an activity for result with request code 3, using an intent whose action and
 * MIME type come from StringCipher. AddActivity's result handling must check for that same code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mivefen.luhui.AddActivity;

public class PickImageClickListener implements View.OnClickListener {
    final AddActivity activity;

    public PickImageClickListener(AddActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(StringCipher.decode(new byte[]{}, ""));
        intent.setType(StringCipher.decode(new byte[]{}, ""));
        activity.startActivityForResult(intent, 3);
    }
}
