package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallation;
import cn.bmob.v3.BmobPushManager;
import cn.bmob.v3.BmobQuery;

import nico.styTool.MyUser;
import nico.styTool.MyUserInstallation;
import nico.styTool.R;

/**
 * Registration form: it validates four input fields, builds a MyUser with fixed starting values,
 * and signs it up through Bmob. The sign-up result goes to SaveUserListener. On success that
 * listener calls bindInstallation, whose query results go to InstallationBinder to store the user
 * id on an installation record. onCreateView must run before register, because register reads the
 * field references it sets.
 */
public class RegisterFragment extends BaseFragment {

    private EditText usernameField;

    private MultiAutoCompleteTextView emailField;

    private EditText passwordField;

    private EditText confirmPasswordField;

    /**
     * Created in onCreateView; no other method of this class reads it.
     */
    BmobPushManager<BmobInstallation> bmobPushManager;

    /**
     * Thirteen decoded strings offered as dropdown suggestions in the email field through the
     * adapter set up in onCreateView.
     */
    private String[] emailSuggestions;

    public RegisterFragment() {
        this.emailSuggestions = new String[]{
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
    }

    /**
     * Accepts an address only if it contains one decoded substring. No other structure of the
     * address is checked.
     */
    private boolean isEmailFormat(String email) {
        return email.contains(StringDecoder.decode(new byte[]{}, ""));
    }

    @SuppressLint("HardwareIds")
    final void register() {
        String username = this.usernameField.getText().toString().trim();
        String email = this.emailField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        String confirmPassword = this.confirmPasswordField.getText().toString().trim();

        // 验证用户名非空
        if (TextUtils.isEmpty(username)) {
            this.usernameField.setError(StringDecoder.decode(new byte[]{}, ""));
        } else {
            // 验证邮箱非空且格式正确
            if (TextUtils.isEmpty(email)) {
                this.emailField.setError(StringDecoder.decode(new byte[]{}, ""));
            } else if (!isEmailFormat(email)) {
                this.emailField.setError(StringDecoder.decode(new byte[]{}, ""));
            } else {
                // 验证密码非空
                if (TextUtils.isEmpty(password)) {
                    this.passwordField.setError(StringDecoder.decode(new byte[]{}, ""));
                } else {
                    // 验证确认密码非空
                    if (TextUtils.isEmpty(confirmPassword)) {
                        this.confirmPasswordField.setError(StringDecoder.decode(new byte[]{}, ""));
                    } else {
                        // 验证密码和确认密码一致
                        if (!password.equals(confirmPassword)) {
                            Toast.makeText(this.getActivity(), StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
                        } else {
                            // 验证密码长度足够（>6）
                            if (!isPasswordLongEnough(password)) {
                                Toast.makeText(this.getActivity(), StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                // 获取设备 ID
                                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(StringDecoder.decode(new byte[]{}, ""));
                                MyUser user = new MyUser();
                                user.setUsername(username);
                                user.setPassword(password);
                                user.setEmail(email);
                                // Apart from the typed username, password and email and the device
                                // id, every value set on the new user is a constant.
                                user.setScore(10);
                                user.setSex(1);
                                user.setNum(StringDecoder.decode(new byte[]{}, ""));
                                user.setAge(1);
                                user.setAddress(StringDecoder.decode(new byte[]{}, ""));
                                user.setHol(tm.getDeviceId());
                                user.setid(StringDecoder.decode(new byte[]{}, ""));
                                user.setGender(false);
                                user.setGen_(false);
                                user.setGen_v(false);
                                user.setPlayScore(1);
                                user.setSignScore(1);
                                user.setPlayScore_(1);
                                user.setPlayScore_s(1);
                                user.setGame(StringDecoder.decode(new byte[]{}, ""));
                                user.setCardNumber(StringDecoder.decode(new byte[]{}, ""));
                                user.setBankName(StringDecoder.decode(new byte[]{}, ""));
                                // Sign-up runs asynchronously. The listener keeps this fragment
                                // and this user object so that the installation can be bound to it
                                // afterwards.
                                user.signUp(new SaveUserListener(this, user));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The query adds no constraints before the request. Its results go to InstallationBinder,
     * which updates only the first record returned, and errors go to QueryErrorCallback.
     */
    void bindInstallation(MyUser user) {
        new BmobQuery<MyUserInstallation>().findObjectsObservable(MyUserInstallation.class).subscribe(new InstallationBinder(this, user), new QueryErrorCallback(this));
    }

    /**
     * The comparison is strict: a 6-character password such as "abcdef" fails, and 7 characters is
     * the shortest accepted.
     */
    private boolean isPasswordLongEnough(String password) {
        return password.length() > 6;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from a container are not applied to the
        // root view.
        View rootView = inflater.inflate(R.layout.g9, null);
        this.bmobPushManager = new BmobPushManager<BmobInstallation>();

        // This toast appears each time the view is created, for example again after the fragment's
        // view is recreated.
        Toast.makeText(this.getActivity(), StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        usernameField = (EditText) rootView.findViewById(R.id.pj);
        emailField = (MultiAutoCompleteTextView) rootView.findViewById(R.id.pg);
        ArrayAdapter<String> emailAdapter = new ArrayAdapter<String>(this.getActivity(),
                android.R.layout.simple_dropdown_item_1line, emailSuggestions);
        emailField.setAdapter(emailAdapter);
        // AtSignTokenizer sets the token boundaries, so suggestions are matched and inserted per
        // token instead of for the whole field text.
        emailField.setTokenizer(new AtSignTokenizer());

        passwordField = (EditText) rootView.findViewById(R.id.ph);
        confirmPasswordField = (EditText) rootView.findViewById(R.id.pi);
        ((Button) rootView.findViewById(R.id.pf)).setOnClickListener(new RegisterClickListener2(this));
        return rootView;
    }
}
