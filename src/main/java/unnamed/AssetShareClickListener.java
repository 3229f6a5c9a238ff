/*
 * Dialog button handler that reads a whole asset file as text, places it in a share Intent and
 * starts an activity with it, then shows a short toast. The asset name, charset, action, extra
 * key, MIME type and message all come from StringDecoder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

final class AssetShareClickListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    AssetShareClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            InputStream inputStream = activity.getAssets().open((StringDecoder.decode(new byte[]{}, "")));
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            String content = new String(bytes, (StringDecoder.decode(new byte[]{}, "")));
            // The Intent gets its action, one extra holding the asset text, and a type, in that
            // order, before startActivity launches it.
            Intent shareIntent = new Intent();
            shareIntent.setAction((StringDecoder.decode(new byte[]{}, "")));
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, ""), content);
            shareIntent.setType((StringDecoder.decode(new byte[]{}, "")));
            activity.startActivity(shareIntent);
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT);

        } catch (IOException e) {
            // Failing to open or read the asset is rethrown unchecked, so no Intent is sent.
            throw new RuntimeException(e);
        }
    }
}
