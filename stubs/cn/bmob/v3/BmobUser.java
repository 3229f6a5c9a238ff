/*
 * Stand-in for the Bmob SDK's user (cn.bmob.v3), which no registry serves: users are rows of
 * the local table _User (the password kept only as a salted hash), the session is kept in the
 * app's preferences. Sign-in is local: no mail is sent and no server is asked.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobUser extends BmobObject {

    private String username;
    String password;
    private String email;
    private Boolean emailVerified;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    /** Stores this user (name and e-mail must be free) and logs it in. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(final SaveListener<T> listener) {
        final BmobException e = LocalStore.signUp(this);
        final T user = e == null ? (T) this : null;
        LocalStore.post(() -> listener.done(user, e));
    }

    /** Logs in the user whose name or e-mail is the account, if the password is its own. */
    public static <T> void loginByAccount(String account, String password, final LogInListener<T> listener) {
        BmobException error = null;
        T user = null;
        try {
            user = LocalStore.logIn(account, password, LocalStore.typeArgument(listener, LogInListener.class));
        } catch (BmobException e) {
            error = e;
        }
        final T result = user;
        final BmobException e = error;
        LocalStore.post(() -> listener.done(result, e));
    }

    /** The logged-in user as it is stored now, or null. */
    public static <T> T getCurrentUser(Class<T> type) {
        return LocalStore.currentUser(type);
    }

    public static BmobUser getCurrentUser() {
        return getCurrentUser(BmobUser.class);
    }

    /** The value under key of the logged-in user as it is stored, or null. */
    public static Object getObjectByKey(String key) {
        return LocalStore.currentUserValue(key);
    }

    public static void logOut() {
        LocalStore.setCurrentUser(null);
    }

    /** Succeeds when some user has this e-mail address; no mail can be sent from here. */
    public static void resetPasswordByEmail(String email, final UpdateListener listener) {
        final BmobException e = LocalStore.hasEmail(email)
                ? null : new BmobException(205, "no user with the e-mail " + email);
        LocalStore.post(() -> listener.done(e));
    }
}
