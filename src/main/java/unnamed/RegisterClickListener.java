package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import nico.styTool.R;

/** The login page's register button: shows the register page of the host's pager. */
class RegisterClickListener implements View.OnClickListener {

    final LoginFragment owner;

    RegisterClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((ViewPager) owner.getActivity().findViewById(R.id.a5l)).setCurrentItem(1);
    }
}
