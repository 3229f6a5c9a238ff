/*
 * Bmob save callback for Main8Activity that shows a short Toast with the outcome.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.Compat.Main8Activity;

public class SaveResultListener6 extends SaveListener {
    final Main8Activity activity;

    public SaveResultListener6(Main8Activity main8Activity) {
        this.activity = main8Activity;
    }

    /**
     * Both done overloads lead into showResult. obj must be a String or null, and in this overload
     * obj2 must be a BmobException or null, or the casts throw.
     */
    @Override
    public void done(Object obj, Object obj2) {
        showResult((String) obj, (BmobException) obj2);
    }

    @Override
    public void done(Object obj, BmobException bmobException) {
        showResult((String) obj, bmobException);
    }

    public void showResult(String str, BmobException bmobException) {
        Toast makeText;
        Main8Activity main8Activity;
        byte[] bArr;
        String str2;
        // A null exception means success. Otherwise the error code becomes its decimal string (123
        // becomes "123") and is compared with a decoded string. A match gets its own fixed
        // message; any other code gets a message built from the exception text and the code.
        if (bmobException == null) {
            main8Activity = this.activity;
            bArr = new byte[]{};
            str2 = "";
            // Duration 0 is Toast.LENGTH_SHORT.
            makeText = Toast.makeText(main8Activity, StringDecoder.decode(bArr, str2), 0);
        } else if (!Integer.toString(bmobException.getErrorCode()).equals(StringDecoder.decode(new byte[]{}, ""))) {
            makeText = Toast.makeText(this.activity, new StringBuilder().append(StringDecoder.decode(new byte[]{}, "")).append(bmobException.getMessage()).append(StringDecoder.decode(new byte[]{}, "")).append(bmobException.getErrorCode()).toString(), 0);
        } else {
            main8Activity = this.activity;
            bArr = new byte[]{};
            str2 = "";
            makeText = Toast.makeText(main8Activity, StringDecoder.decode(bArr, str2), 0);
        }

        makeText.show();
    }
}
