/*
 * Dialog click listener that reads the trimmed text from an EditText and appends it to a fixed
 * prefix to form a URI. It sets that URI as the data of an otherwise empty intent and starts it
 * from the given FragmentActivity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import nico.styTool.R;

final class UriIntentClickListener implements DialogInterface.OnClickListener {
    final EditText input;

    final FragmentActivity activity;

    UriIntentClickListener(EditText input, FragmentActivity activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String uriString = this.input.getText().toString().trim();
        // Empty or whitespace-only input does nothing and shows no message.
        if (!TextUtils.isEmpty(uriString)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(StringCipher.decode(new byte[]{}, "") + uriString));
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, R.string.app_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
