/*
 * Tests the account screen, a pager of login, register and reset pages, against the Bmob classes
 * that run inside the test. Helpers open the screen, switch the pager to a page, and fill fields.
 * They also sign users up through SaveUserListener as the register page does, then idle the main
 * looper so the callback has run before any assertion. installationUid reads the installation
 * record to see which user it is bound to. longAfterTheLastClick resets the debounce clock before
 * clicks that would otherwise be dropped.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import nico.styTool.MyUser;
import nico.styTool.MyUserInstallation;
import nico.styTool.R;
import nico.styTool.app_th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The account screen (app_th): register, log in, reset the password, on the local Bmob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    static app_th openAccounts() {
        return Robolectric.buildActivity(app_th.class).setup().get();
    }

    /**
     * Index 0 is login, 1 is register and 2 is reset, following the order of the fragment list.
     * Idling after setCurrentItem lets the pager settle before the page's view is returned.
     */
    static View page(app_th screen, int index) {
        ((ViewPager) screen.findViewById(R.id.a5l)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((BaseFragment) app_th.getFragments(screen).get(index)).getView();
    }

    static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Signs a user up the way the register page does after its form, and waits for the answer. */
    static MyUser signUp(String name, String password) {
        // Opens a new account screen only to take its register fragment, which the listener
        // reports to.
        return signUp((RegisterFragment) app_th.getFragments(openAccounts()).get(1), name, password);
    }

    static MyUser signUp(RegisterFragment page, String name, String password) {
        MyUser user = new MyUser();
        user.setUsername(name);
        user.setPassword(password);
        user.setEmail(name + "@mail.test");
        user.setSex(1);
        user.setAge(1);
        user.signUp(new SaveUserListener(page, user));
        ShadowLooper.idleMainLooper();
        return user;
    }

    /** Clicks on debounced buttons count from the last one: this one comes long after it. */
    static void longAfterTheLastClick() throws ReflectiveOperationException {
        java.lang.reflect.Field last = FileUtil.class.getDeclaredField("lastCallTime");
        last.setAccessible(true);
        // Setting the static field to 0 puts the last click at the epoch, so a check of the time
        // since that click passes.
        last.setLong(null, 0);
    }

    static String installationUid() {
        final String[] uid = new String[1];
        // Queries every installation and reads uid from the first one, so the value reflects the
        // record the last sign-up or login bound.
        new BmobQuery<MyUserInstallation>().findObjects(new FindListener<MyUserInstallation>() {
            @Override
            public void done(List<MyUserInstallation> list, BmobException e) {
                try {
                    java.lang.reflect.Field f = MyUserInstallation.class.getDeclaredField("uid");
                    f.setAccessible(true);
                    uid[0] = (String) f.get(list.get(0));
                } catch (ReflectiveOperationException x) {
                    throw new AssertionError(x);
                }
            }
        });
        ShadowLooper.idleMainLooper();
        return uid[0];
    }

    @Test
    public void theRegisterPageStopsAtTheHiddenPhoneServiceAndSignedUpUsersNeedFreeNames() throws Exception {
        app_th screen = openAccounts();
        View register = page(screen, 1);
        type(register, R.id.pj, "ann");
        type(register, R.id.pg, "ann@mail.test");
        type(register, R.id.ph, "secret12");
        type(register, R.id.pi, "secret12");
        // Without the reset, this click could fall inside the debounce interval and be dropped.
        longAfterTheLastClick();
        try {
            register.findViewById(R.id.pf).performClick();
            fail("the device id is read from a service of a hidden name");
        } catch (NullPointerException expected) {
        }
        assertNull(BmobUser.getCurrentUser(MyUser.class));

        // A successful sign-up makes the new user the current user and binds the installation to
        // it; bob's sign-up then moves both to bob.
        MyUser ann = signUp("ann", "secret12");
        assertEquals(ann.getObjectId(), BmobUser.getCurrentUser(MyUser.class).getObjectId());
        assertEquals(ann.getObjectId(), installationUid());
        MyUser bob = signUp("bob", "other123");
        assertEquals("bob", BmobUser.getCurrentUser(MyUser.class).getUsername());
        assertEquals(bob.getObjectId(), installationUid());

        // A name already taken is refused: the user gets no objectId, and the current user stays
        // bob.
        MyUser again = signUp("ann", "whatever1");
        assertNull(again.getObjectId());
        assertEquals("bob", BmobUser.getCurrentUser(MyUser.class).getUsername());

        // the backend's answer may come after the page has closed: the sign-up still holds, a refusal shows nowhere
        ActivityController<app_th> closed = Robolectric.buildActivity(app_th.class).setup();
        RegisterFragment gone = (RegisterFragment) app_th.getFragments(closed.get()).get(1);
        closed.destroy();
        signUp(gone, "carl", "third123");
        assertEquals("carl", BmobUser.getCurrentUser(MyUser.class).getUsername());
        // The repeated name is refused in the same way even though the page's activity is
        // destroyed.
        assertNull(signUp(gone, "carl", "fourth12").getObjectId());
    }

    @Test
    public void theLoginPageRefusesAWrongPasswordAndLogsInWithTheRightOne() {
        MyUser ann = signUp("ann", "secret12");
        signUp("bob", "other123");
        // Leaves two registered users and no current one, so the login page starts logged out.
        BmobUser.logOut();

        app_th screen = openAccounts();
        View login = page(screen, 0);
        EditText password = (EditText) login.findViewById(R.id.s3);
        type(login, R.id.i7, "ann@mail.test");
        password.setText("other123");
        // The done action on the password field submits the form, as the keyboard's action key
        // would.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertNull(BmobUser.getCurrentUser(MyUser.class));
        assertFalse(screen.isFinishing());
        // A wrong password shows this toast and keeps the screen open.
        assertEquals("username or password incorrect", ShadowToast.getTextOfLatestToast());

        password.setText("secret12");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals("ann", BmobUser.getCurrentUser(MyUser.class).getUsername());
        assertEquals(ann.getObjectId(), installationUid());
        // A correct login binds the installation to ann and closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRegisterButtonOfTheLoginPageShowsTheRegisterPage() {
        app_th screen = openAccounts();
        page(screen, 0).findViewById(R.id.i9).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.a5l)).getCurrentItem());
    }

    @Test
    public void aPasswordResetIsAcceptedOnlyForAKnownAddress() {
        signUp("ann", "secret12");
        app_th screen = openAccounts();
        View reset = page(screen, 2);
        type(reset, R.id.o3, "nobody@mail.test");
        reset.findViewById(R.id.o2).performClick();
        ShadowLooper.idleMainLooper();
        // For an unknown address the field keeps its text, and for a known one the page clears it.
        // That difference is how the test tells a refusal from an acceptance.
        assertEquals("nobody@mail.test", ((TextView) reset.findViewById(R.id.o3)).getText().toString());

        type(reset, R.id.o3, "ann@mail.test");
        reset.findViewById(R.id.o2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", ((TextView) reset.findViewById(R.id.o3)).getText().toString());
    }
}
