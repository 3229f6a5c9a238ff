/*
 * Click listener for one of Fragment2's buttons; it keeps the fragment it was created for.
 */
package unnamed;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
   final Fragment2 fragment;

    ButtonClickListener(Fragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        
    }
}
