/*
 * Login screen fragment. onCreateView wires an account field with a fixed suggestion list, the
 * field held in emailField (which carries the password) and two buttons to their listeners.
 * attemptLogin checks both texts, marks each bad field with an error and focuses one of them, and
 * only when both pass calls login. login signs in through BmobUser.loginByAccount.
 * queryInstallations fetches MyUserInstallation records for a given user.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;

import cn.bmob.v3.BmobInstallation;
import cn.bmob.v3.BmobPushManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import nico.styTool.MyUser;
import nico.styTool.MyUserInstallation;
import nico.styTool.R;

public class LoginFragment extends BaseFragment {
	private MultiAutoCompleteTextView accountField;
	private EditText emailField;
	private String[] suggestions = new String[]{
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, ""),
			StringDecoder.decode(new byte[]{}, "")
	};
	/**
	 * More than four characters are required: "abcde" passes, "abcd" fails.
	 */
	private boolean isValidPassword(String str) { return str.length() > 4; }
	BmobPushManager<BmobInstallation> pushManager;

	private boolean isValidAccount(String str) {
		// The account only has to contain a fixed decoded substring; no other format check is
		// made.
		return str.contains(StringDecoder.decode(new byte[]{}, ""));
	}

	final void attemptLogin() {
		String str = this.accountField.getText().toString();
		String str2 = this.emailField.getText().toString();
		// An empty password is not flagged here; only a non-empty one of four or fewer characters
		// is.
		boolean z = !TextUtils.isEmpty(str2) && !isValidPassword(str2);
		if (z) {
			this.emailField.setError(getString(R.string.h9));
		}
		// Focus defaults to the password field; an account error below replaces it, so the account
		// field gets focus when both fail.
		View view = this.emailField;
		if (TextUtils.isEmpty(str)) {
			this.accountField.setError(getString(R.string.h7));
			view = this.accountField;
			z = true;
		} else if (!isValidAccount(str)) {
			this.accountField.setError(getString(R.string.h8));
			view = this.accountField;
			z = true;
		}
		if (z) {
			view.requestFocus();
		} else {
			// Reached only when neither field was marked with an error.
			login(str, str2);
		}
	}

	private void login(String str, String str2) {
		BmobUser myUser = new MyUser();
		myUser.setEmail(str);
		myUser.setPassword(str2);
		// Signs in with the raw account and password texts; the outcome goes to
		// LoginResultListener.
		BmobUser.loginByAccount(str, str2, new LoginResultListener(this));
	}

	void queryInstallations(final MyUser user) {
		// Queries every MyUserInstallation with no filter; the results go to InstallationUpdater
		// together with user, and any failure goes to ErrorCallback.
		new BmobQuery().findObjectsObservable(MyUserInstallation.class).subscribe(new InstallationUpdater(this, user), new ErrorCallback(this));
	}
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, 
    		Bundle bundle){
        // Inflated without a parent, so the layout's root layout params are not applied.
        View v = layoutInflater.inflate(R.layout.bg, null);
		pushManager = new BmobPushManager();
        this.accountField = (MultiAutoCompleteTextView) v.findViewById(R.id.i7);
		ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, suggestions);
		this.accountField.setAdapter(arrayAdapter);
		// With a tokenizer, the suggestion dropdown completes each token rather than the whole
		// text.
		this.accountField.setTokenizer(new AtSignTokenizer());

		this.emailField = (EditText) v.findViewById(R.id.s3);
		this.emailField.setOnEditorActionListener(new LoginEditorActionListener(this));
		((Button) v.findViewById(R.id.i8)).setOnClickListener(new DebouncedClickListener(this));
		((Button) v.findViewById(R.id.i9)).setOnClickListener(new RegisterClickListener(this));
		return v;
    }
}
