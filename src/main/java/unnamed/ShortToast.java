/*
 * Shares one short Toast: the first call creates it with that context, and later calls only
 * replace the text before showing it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 使用单例Toast
 */

public class ShortToast {

    private static Toast toast;

    public static void showShortToast(Context context, String text){
        if(toast==null)
            toast= Toast.makeText(context,text,Toast.LENGTH_SHORT);
        else toast.setText(text);
        toast.show();
    }
}
