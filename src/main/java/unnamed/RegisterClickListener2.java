package unnamed;

import android.view.View;

/**
 * Register button handler. It ignores a click when FileUtil.isWithinMillis(3200) returns true, and
 * otherwise calls RegisterFragment.register.
 */
class RegisterClickListener2 implements View.OnClickListener {

    final RegisterFragment owner;

    RegisterClickListener2(RegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(FileUtil.isWithinMillis(3200)) {
            return;
        }
        owner.register();
    }
}
