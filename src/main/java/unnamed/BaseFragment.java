/*
 * Gives fragments two helpers that return getActivity and getContext unchanged, so both return
 * null while the fragment is detached.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * The shared base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }
}
