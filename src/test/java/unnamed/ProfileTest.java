/*
 * Drives the profile screens, the check-in, the points screen, logout and the avatar loader under
 * Robolectric, against the Bmob classes that keep the backend on the device. The helpers sign a
 * user up, write fields into that user's row and read the stored user back. Each Bmob call posts
 * its listener to the main looper, so the helpers and tests idle the main looper before they check
 * stored state. Screens are driven by clicks and menu items. Results of activities started for
 * result are handed back by hand through receiveResult, in the order the screen starts them.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.EdiUserProfileActivity;
import nico.styTool.Main3Activity;
import nico.styTool.MyUser;
import nico.styTool.R;
import nico.styTool.UserProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (UserProfileActivity with EdiUserProfileActivity) and the points screen (Main3Activity). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    static MyUser signedUp(String name) {
        MyUser user = new MyUser();
        user.setUsername(name);
        user.setPassword("secret12");
        user.setEmail(name + "@mail.test");
        user.setSex(1);
        user.setAge(1);
        user.setNum("");
        user.signUp(new cn.bmob.v3.listener.SaveListener<MyUser>() {
            @Override
            public void done(MyUser u, BmobException e) {
            }
        });
        // The sign-up listener is posted to the main looper, and idling runs it before the user is
        // returned.
        ShadowLooper.idleMainLooper();
        return user;
    }

    /**
     * Writes the non-null fields of fields into the stored row of of, found by its id, and leaves
     * the row's other columns as they are.
     */
    static void change(MyUser fields, MyUser of) {
        fields.update(of.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /**
     * Read from the store on each call, so it reflects updates made since sign-up, and it is null
     * after logout.
     */
    static MyUser current() {
        return BmobUser.getCurrentUser(MyUser.class);
    }

    /**
     * Pops the next activity start recorded for activity, so repeated calls see each start once;
     * returns null when nothing was started.
     */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theProfileTakesANewNameAndAnAvatarAndSavesThem() throws Exception {
        signedUp("ann");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Name and mail come from the signed-up user, and the save button stays hidden until
        // something is edited.
        assertEquals("ann", ((TextView) profile.findViewById(R.id.pu)).getText().toString());
        assertEquals("ann@mail.test", ((TextView) profile.findViewById(R.id.pr)).getText().toString());
        View save = profile.findViewById(R.id.pv);
        assertEquals(View.GONE, save.getVisibility());

        // The name is edited in an editor started for result; its result code and intent are
        // passed to the profile by hand, since Robolectric does not deliver them.
        profile.findViewById(R.id.q1).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(EdiUserProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        ActivityController<EdiUserProfileActivity> editor = Robolectric.buildActivity(EdiUserProfileActivity.class, edit.intent).setup();
        ((EditText) editor.get().findViewById(R.id.om)).setText("annie");
        editor.get().onOptionsItemSelected(new RoboMenuItem(R.id.oj));
        assertTrue(editor.get().isFinishing());
        shadowOf(profile).receiveResult(edit.intent, shadowOf(editor.get()).getResultCode(), shadowOf(editor.get()).getResultIntent());
        assertEquals("annie", ((TextView) profile.findViewById(R.id.pu)).getText().toString());
        assertEquals(View.VISIBLE, save.getVisibility());

        // Writes an 8 by 8 PNG into the cache dir for the pick and crop results to point at.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        profile.findViewById(R.id.pw).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // The test holds the profile to this request code for the picture pick.
        assertEquals(9162, pick.requestCode);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A picked picture is expected to start the crop activity next, and its output is handed
        // back as the same file.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.soundcloud.android.crop.CropImageActivity", crop.intent.getComponent().getClassName());
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture)));

        // Saving writes the edited name and the avatar to the current user and hides the button
        // again; age stays 1 as signed up.
        save.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, save.getVisibility());
        MyUser stored = current();
        assertEquals("annie", stored.getUsername());
        assertEquals((Integer) 1, stored.getAge());
        // The avatar URL is expected to be a file URI into bmob_files, with the same length as the
        // picked file, so the picture was copied.
        File copy = new File(Uri.parse(stored.getAuvter().getUrl()).getPath());
        assertTrue(copy.getPath(), copy.getPath().contains("bmob_files") && copy.length() == picture.length());
    }

    @Test
    public void theCheckInStaysBehindTheSignatureCheckAndBehindItAddsAPointOnceADay() throws Exception {
        MyUser ann = signedUp("ann");
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("nico.styTool");
        // Gives the package a single fixed signature; with it in place the check-in click must
        // start nothing and leave age at 1.
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        profile.findViewById(R.id.ve).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(started(profile));
        assertEquals((Integer) 1, current().getAge());

        MyUser yesterday = new MyUser();
        // Gives num a value unlike the one a check-in leaves, so the next check-in counts;
        // afterwards the test expects num to be empty.
        yesterday.setNum("a day before");
        change(yesterday, ann);
        // Drives the check-in listener directly, with the device time posted as the server time,
        // so it runs past the signature check that the click goes through.
        SignatureCheckClickListener2 checkIn = new SignatureCheckClickListener2(profile, null);
        cn.bmob.v3.Bmob.getServerTime(new ServerTimeQueryListener(checkIn));
        ShadowLooper.idleMainLooper();
        // First check-in: age goes from 1 to 2 and Main3Activity opens.
        assertEquals((Integer) 2, current().getAge());
        assertEquals("", current().getNum());
        assertEquals(Main3Activity.class.getName(), started(profile));

        // A second check-in on the same day adds nothing, so age stays 2, yet the points screen
        // opens again; started pops each start, so this is a new one.
        cn.bmob.v3.Bmob.getServerTime(new ServerTimeQueryListener(checkIn));
        ShadowLooper.idleMainLooper();
        assertEquals((Integer) 2, current().getAge());
        assertEquals(Main3Activity.class.getName(), started(profile));
    }

    @Test
    public void thePointsScreenSpendsThreePointsOnMembershipOnlyWhenThereAreMoreThanTwo() {
        MyUser ann = signedUp("ann");
        MyUser points = new MyUser();
        // Points are kept in age: with 2 the spend is refused, age stays 2 and emailVerified stays
        // null as signed up.
        points.setAge(2);
        change(points, ann);
        Main3Activity screen = Robolectric.buildActivity(Main3Activity.class).setup().get();
        screen.findViewById(R.id.points_spend).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals((Integer) 2, current().getAge());
        assertNull(current().getEmailVerified());

        // With 5 points the same click takes 3, leaving 2, and sets emailVerified to true; the row
        // is changed while the screen stays open.
        points.setAge(5);
        change(points, ann);
        screen.findViewById(R.id.points_spend).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals((Integer) 2, current().getAge());
        assertEquals(Boolean.TRUE, current().getEmailVerified());
    }

    @Test
    public void loggingOutEndsTheSession() {
        signedUp("ann");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The log-out menu item ends the session and closes the profile.
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.ol));
        assertNull(current());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void anAvatarWhoseDownloadBreaksOffLeavesNothingInTheDiskCache() throws Exception {
        // the server sends one chunk of the picture and drops the connection
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Serves one connection on a free loopback port with a backlog of 1, reads the request
        // once, and try-with-resources closes the socket right after the reply.
        Thread serving = new Thread(() -> {
            try (Socket socket = server.accept()) {
                socket.getInputStream().read(new byte[4096]);
                OutputStream out = socket.getOutputStream();
                out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n\u0089PNG\r\n\u001a\n\0\0\r\n".getBytes("ISO-8859-1"));
                out.flush();
            } catch (IOException e) {
                // Wrapped because the lambda cannot throw IOException; a failure ends only the
                // serving thread, and the asserts below then fail.
                throw new RuntimeException(e);
            }
        });
        serving.start();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/avatar.png";
        ImageView avatar = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable placeholder = new ColorDrawable(0xff336699);
        avatar.setImageDrawable(placeholder);
        ImageLoader2 loader = ImageLoader2.getInstance();
        loader.displayImage(url, avatar, true);
        // Waits up to 10 s, polling every 20 ms and idling the main looper so the loader's posted
        // result can reach the view, until the placeholder is replaced.
        for (long end = System.currentTimeMillis() + 10000; avatar.getDrawable() == placeholder && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Joined before the server is closed, so the serving thread is done with its socket.
        serving.join();
        server.close();
        // The broken download still replaces the placeholder, but no file may remain under the
        // disk-cache key of the URL.
        assertFalse(avatar.getDrawable() == placeholder);
        assertFalse(loader.getDiskCacheFile(avatar.getContext(), loader.hashKeyForDisk(url)).exists());
    }
}
