/*
 * Click listener whose onClick does nothing; attaching it still makes the view clickable.
 */
package unnamed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final Fragment2 owner;

    EmptyClickListener(Fragment2 fragment2) {
        this.owner = fragment2;
    }

    @Override
    public void onClick(View view) {
    }
}
