/*
 * Click listener tied to a SignatureCheckClickListener; on click it only decodes a string and
 * discards the result.
 */
package unnamed;

import android.view.View;

class ParentClickListener implements View.OnClickListener{
    final SignatureCheckClickListener parent;

    ParentClickListener(SignatureCheckClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        StringDecoder.decode(new byte[]{},"");
    }
}
