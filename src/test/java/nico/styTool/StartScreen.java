package nico.styTool;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): under Robolectric, runs the steps of -Dstart in one app, "launcher" by
 * default. A step with a dot, or "launcher", starts that manifest activity and brings it to the resumed
 * state; any other step clicks the view of that id name (on the newest dialog first, where one is showing:
 * button1 is a dialog's confirm button). After each step it prints what the screen shows (the visible
 * texts, and the views that hold them) and which activity was started next. -Dextra=text hands the
 * started screens a text extra under the app's (hidden, so empty) extra key. A step name=text types the text into
 * the field of that id name. -Duser=name:password signs that user up and logs in first, through the app's user
 * model and the backend's stand-in. As a device would, the run gives the package a signature (not the app's own)
 * and the device an id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as on a device, the package has a signature: one that is not the app's own
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b1d2468");
        String user = System.getProperty("user");
        if (user != null) {
            signUp(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
        }
        Activity activity = null;
        for (String step : System.getProperty("start", "launcher").split(",")) {
            step = step.trim();
            if (step.equals("launcher") || step.contains(".") && !step.contains("=")) {
                activity = start(step);
                continue;
            }
            if (step.contains("=")) {
                String name = step.substring(0, step.indexOf('='));
                System.out.println("== type " + step);
                View field = activity == null ? null : find(activity, name);
                if (!(field instanceof TextView)) {
                    System.out.println("   (no text field " + name + " is showing)");
                    break;
                }
                ((TextView) field).setText(step.substring(step.indexOf('=') + 1));
                continue;
            }
            System.out.println("== click " + step);
            View view = activity == null ? null : find(activity, step);
            if (view == null) {
                System.out.println("   (no view " + step + " is showing)");
                break;
            }
            view.performClick();
            ShadowLooper.idleMainLooper();
            report(activity);
        }
    }

    /** Signs the user up, with the profile that the register page gives, and logs in through the backend's stand-in. */
    private static void signUp(String name, String password) {
        MyUser user = new MyUser();
        user.setUsername(name);
        user.setPassword(password);
        user.setEmail(name + "@mail.test");
        user.setScore(10);
        user.setSex(1);
        user.setNum("");
        user.setAge(1);
        user.signUp(new SaveListener<MyUser>() {
            @Override
            public void done(MyUser saved, BmobException e) {
                System.out.println("== user " + name + (e == null ? " signed up and logged in" : ": " + e.getMessage()));
            }
        });
        ShadowLooper.idleMainLooper();
    }

    private static Activity start(String screen) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (screen.equals("launcher")) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            screen = launchers.get(0).activityInfo.name;
        }
        System.out.println("== start " + screen);
        Intent intent = new Intent().setClassName(app, screen);
        String extra = System.getProperty("extra");
        if (extra != null) {
            intent.putExtra("", extra);
        }
        Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
        report(activity);
        return activity;
    }

    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    private static void report(Activity activity) {
        System.out.println("   screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            print(dialog.getWindow().getDecorView(), "   ");
        }
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("   started: " + (next.getComponent() != null ? next.getComponent().getClassName() : next));
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0 || !id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + (text != null ? ": " + text : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
