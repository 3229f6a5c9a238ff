/*
 * Click handler for UserProfileActivity that compares the hash code of the app's first signing
 * signature with a fixed value. On a mismatch it shows a short toast. On a match it requests the
 * server time, which starts the listener chain. The preferences are kept for error handling in
 * UserNumQueryListener.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import cn.bmob.v3.Bmob;

import nico.styTool.UserProfileActivity;

public class SignatureCheckClickListener2 implements View.OnClickListener {
    final UserProfileActivity activity;
    final SharedPreferences preferences;

    public SignatureCheckClickListener2(final UserProfileActivity activity, final SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(final View view) {
        final String packageName = this.activity.getPackageName();
        // If the app's own package is not found, the exception is swallowed and the click has no
        // effect.
        try {
            // 64 = PackageManager.GET_SIGNATURES
            if (this.activity.getPackageManager().getPackageInfo(packageName, 64).signatures[0].hashCode() != 312960342) {
                ShortToast.showShortToast(this.activity, StringDecoder.decode(new byte[] {}, ""));
            }
            else {
                Bmob.getServerTime(new ServerTimeQueryListener(this));
            }
        }
        catch (PackageManager.NameNotFoundException ex) {}
    }
}
