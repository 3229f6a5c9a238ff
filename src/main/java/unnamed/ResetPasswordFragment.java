/*
 * Fragment that asks for a password reset. It inflates its layout and keeps the email field in
 * emailInput, where the click and result listeners read and clear it. Its button is wired to
 * PasswordResetClickListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import nico.styTool.R;

public class ResetPasswordFragment extends BaseFragment {

    EditText emailInput;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View content = layoutInflater.inflate(R.layout.fm, null);
        this.emailInput = (EditText) content.findViewById(R.id.o3);
        ((Button) content.findViewById(R.id.o2)).setOnClickListener(new PasswordResetClickListener(this));
        return content;
    }
}
