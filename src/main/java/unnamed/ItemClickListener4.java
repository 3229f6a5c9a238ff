/*
 * Click handler for one adapter row: shows a short toast with the adapter's context and stores the
 * row's key through PrefsHelper.put under a decoded name.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/** 创建ImageListAdapter的点击事件，实现回调 */
class ItemClickListener4 implements View.OnClickListener {
    final ImageListAdapter2 owner;
    final String itemKey;
	
    ItemClickListener4(ImageListAdapter2 owner, String itemKey) { 
        this.owner = owner;
        this.itemKey = itemKey;
    }

    @Override public void onClick(View v) {
	Toast.makeText(owner.context, StringDecoder.decode(new byte[] {}, ""), Toast.LENGTH_SHORT).show();
	PrefsHelper.put(StringDecoder.decode(new byte[] {}, ""), itemKey);
    }
}
