/*
 * On click, checks whether a file exists under external storage, then whether
 * Main4Activity.isAppInstalled returns true, and compares the hash of the package's first signing
 * certificate with a fixed number. A mismatch adds the two TextViews to the activity's item view
 * list, and a match changes the text of view w6. When the file is absent, the app check passes and
 * a stored flag allows it, the click also disables the send button, resets the counters, moves the
 * highlight to a random level and starts a countdown timer. If the app check fails, it shows a
 * dialog instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import dump.b.Main4Activity;

import nico.styTool.R;

public class SignatureCheckClickListener implements View.OnClickListener {
    final Main4Activity activity;
    final TextView firstView;
    final TextView secondView;

    public SignatureCheckClickListener(Main4Activity activity, TextView first, TextView second) {
        this.activity = activity;
        this.firstView = first;
        this.secondView = second;
    }

    @Override
    public void onClick(View v) {
        File file = Environment.getExternalStorageDirectory();
        // In the file branch only the signature comparison runs, and the early return skips the
        // timer and dialog logic below.
        if (activity.fileExists(file.getPath() + StringDecoder.decode(new byte[] {}, ""))) {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{},""), Toast.LENGTH_SHORT).show();
            String packageName = activity.getPackageName();
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo;
            try {
                // A NameNotFoundException is caught and ignored, so neither outcome of the
                // comparison happens.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // Compare the hash of the signing certificate with the expected value
                String sign = String.valueOf(packageInfo.signatures[0].hashCode());
                // The hashCode is turned into a String and parsed back, so this compares the same
                // int value against the constant.
                if (Integer.parseInt(sign) != 312960342) {
                    Main4Activity.getItemViews(activity).add(firstView);
                    Main4Activity.getItemViews(activity).add(secondView);
                } else {
                    TextView text = (TextView) activity.findViewById(R.id.w6);
                    text.setText(StringDecoder.decode(new byte[]{},""));
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            return;
        }
        if (Main4Activity.isAppInstalled(activity)) {
            SharedPreferences preferences = (SharedPreferences) activity.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
            // The flag defaults to true, so a missing preference lets the click go on.
            Boolean signatureOk = preferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), true);
            if (!signatureOk) {
                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
                return;
            }
            String packageName = activity.getPackageName();
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                String sign = String.valueOf(packageInfo.signatures[0].hashCode());
                if (Integer.parseInt(sign) != 312960342) {
                    Main4Activity.getItemViews(activity).add(firstView);
                    Main4Activity.getItemViews(activity).add(secondView);
                } else {
                    Toast.makeText(activity, StringDecoder.decode(new byte[]{},""), Toast.LENGTH_SHORT).show();
                    TextView text = (TextView) activity.findViewById(R.id.w6);
                    text.setText(StringDecoder.decode(new byte[]{},""));
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            // Runs whatever the signature result was, and also when the package lookup threw.
            Main4Activity.getSendButton(activity).setClickable(false);
            Main4Activity.getSendButton(activity).setEnabled(false);
            Main4Activity.getInfoView(activity).setText("");
            Main4Activity.setCountdown(activity, 10);
            Main4Activity.setLimit(activity, 100);
            ((TextView) Main4Activity.getItemViews(activity).get(Main4Activity.getLevel(activity))).setBackgroundColor(Color.TRANSPARENT);
            Main4Activity.setLevel(activity, Main4Activity.randomInRangeFor(activity, 0, 7));
            // Passes limit*9 and limit, which are 900 and 100 after the setLimit call above.
            new ActivityCountdownTimer(activity, Main4Activity.getLimit(activity) * 9, Main4Activity.getLimit(activity)).start();
        } else {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            // The dialog's floating button and its positive button each get a listener that holds
            // this instance.
            View dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.es, null);
            FloatingActionButton parent = (FloatingActionButton) dialogView.findViewById(R.id.c1);
            parent.setOnClickListener(new ParentClickListener(this));
            new DialogBuilder(activity).setView(dialogView)
                    .setPositiveButton(android.R.string.yes, new PositiveButtonListener(this))
                    .create().show();
        }
    }


}
