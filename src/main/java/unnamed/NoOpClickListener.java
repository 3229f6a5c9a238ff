/*
 * Dialog button handler whose click does nothing; BrowserWebViewClient uses it for its dialog's
 * negative button.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

    final BrowserWebViewClient owner;


    NoOpClickListener(BrowserWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
