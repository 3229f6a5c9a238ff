/*
 * Dialog button handler that reads a whole asset file into memory, turns the bytes into text with
 * a decoded charset name, puts that text on the system clipboard and shows a short toast. The
 * asset name, charset, service name and message all come from StringDecoder.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

final class AssetCopyClickListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    AssetCopyClickListener(FragmentActivity activity) {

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
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            cmb.setText(content);
            ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT);
        } catch (IOException e) {
            // An IOException from opening or reading the asset is rethrown unchecked, so it leaves
            // onClick instead of being handled here.
            throw new RuntimeException(e);
        }
    }
}
