/*
 * Shares one static Toast: the first call creates it, and later calls update both text and
 * duration before showing it again.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 使用单例Toast
 */

public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context context, CharSequence text, int duration){
        if(toast==null)
            toast= Toast.makeText(context,text,duration);
        else{
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
