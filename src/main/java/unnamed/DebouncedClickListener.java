/*
 * Login button handler: it calls attemptLogin only when FileUtil.isWithinMillis(3200) returns
 * false, which drops rapid repeat taps.
 */
package unnamed;

import android.view.View;

class DebouncedClickListener implements View.OnClickListener {

    final LoginFragment owner;

    DebouncedClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (FileUtil.isWithinMillis(3200)) {
            return;
        }
        owner.attemptLogin();
    }
}
