package dump;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import dump.b.LED2Activity;
import dump.b.LEDActivity;
import dump.b.Main3Activity;
import dump.x.Main;
import dump.y.FavAndHisActivity;
import dump.y.GankIoActivity;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nico.styTool.R;
import nico.styTool.ScrollTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExtractTask;
import unnamed.FileCopyTask;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DumpToolsTest {

    private static void pickColour(int colour) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().findViewWithTag(colour).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anLedTextShowsWithTheChosenColoursAndSize() {
        LEDActivity led = Robolectric.buildActivity(LEDActivity.class).setup().get();
        ((EditText) led.findViewById(R.id.h8)).setText("HELLO");
        TextView preview = led.findViewById(R.id.sa);

        led.findViewById(R.id.kc).performClick();
        pickColour(0xFF0000FF);
        led.findViewById(R.id.cu).performClick();
        pickColour(0xFFFFFFFF);
        assertEquals(0xFF0000FF, preview.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) preview.getBackground()).getColor());
        led.findViewById(R.id.st).performClick();
        assertEquals(0xFFFFFFFF, preview.getCurrentTextColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) preview.getBackground()).getColor());

        ((SeekBar) led.findViewById(R.id.t3)).setProgress(30);
        led.findViewById(R.id.vr).performClick();
        Intent next = shadowOf(led).getNextStartedActivity();
        assertEquals(LED2Activity.class.getName(), next.getComponent().getClassName());
        // the custom-text mode opens the banner too
        ((RadioGroup) led.findViewById(R.id.u9)).check(R.id.b5);
        led.findViewById(R.id.vr).performClick();
        assertEquals(LED2Activity.class.getName(), shadowOf(led).getNextStartedActivity().getComponent().getClassName());
        // and so does the preset mode
        ((RadioGroup) led.findViewById(R.id.u9)).check(R.id.q8);
        led.findViewById(R.id.vr).performClick();
        assertEquals(LED2Activity.class.getName(), shadowOf(led).getNextStartedActivity().getComponent().getClassName());

        // the extras' keys are hidden (all ""), so the text and colours do not reach the banner
        LED2Activity banner = Robolectric.buildActivity(LED2Activity.class, next).setup().get();
        ScrollTextView text = banner.findViewById(R.id.ki);
        View controls = banner.findViewById(R.id.kj);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, controls.getVisibility());
        assertNotEquals(0, text.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        text.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, controls.getVisibility());
        ((SeekBar) banner.findViewById(R.id.i1)).setProgress(10);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 230,
                banner.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.5f);
    }

    @Test
    public void framesOfAShortVideoAreExportedIntoTheGrid() throws Exception {
        // The host decodes no video: the clip is a file whose frames (one colour each, a quarter
        // second apart) and figures are handed to the host's MediaMetadataRetriever.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        assertTrue(clip.createNewFile());
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < colours.length; i++) {
            Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colours[i]);
            ShadowMediaMetadataRetriever.addFrame(clip.getPath(), i * 250000L, frame);
        }
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");

        Main3Activity screen = Robolectric.buildActivity(Main3Activity.class).setup().get();
        screen.findViewById(R.id.frames_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        // The picker's action and type are hidden, and so are the schemes that FileUtil turns into
        // a path: the picked file gives no path, and the export button finds no video.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals("00null", ((TextView) screen.findViewById(R.id.lr)).getText().toString());
        screen.findViewById(R.id.g8).performClick();
        Main3Activity.getCurrentTask(screen).join();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = screen.findViewById(R.id.lq);
        assertEquals(0, grid.getAdapter().getItemCount());

        // From there on, the export the button starts, given the clip's path.
        int width = ScreenUtils.getScreenWidth(screen) / 4;
        ExtractTask task = new ExtractTask(width, ViewUtils.dpToPx(screen, 55), Main3Activity.getItemListener(screen),
                clip.getPath(), Main3Activity.getStorageRoot(screen), 0L, 1000L, 4);
        task.start();
        task.join();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(4, new File(Main3Activity.getStorageRoot(screen)).list((dir, name) -> name.endsWith(".jpg")).length);
        Bitmap thumb = ((BitmapDrawable) ((ImageView) grid.getChildAt(2)).getDrawable()).getBitmap();
        assertEquals(width, thumb.getWidth());
    }

    @Test
    public void theAppManagerStopsAtTheHiddenNameOfTheActivityService() throws Exception {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start();
        ListView list = controller.get().findViewById(R.id.o_);
        assertTrue(list.getOnItemClickListener() != null && list.isLongClickable());
        try {
            controller.resume();
            fail("the app list was built");
        } catch (NullPointerException e) {
            // getSystemService(hidden name) is null, so loadApps can't read the running processes
            assertEquals("loadApps", e.getStackTrace()[0].getMethodName());
        }

        // behind that stop: copying an app's file that is gone says why, and not where the copy went
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        new FileCopyTask(controller.get(), controller.get()).execute(new File(cache, "gone.apk").getPath(), new File(cache, "copy.apk").getPath());
        for (int i = 0; i < 600 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("gone.apk (No such file or directory)"));
    }

    @Test
    public void historyAndFavouritesStopAtTheHiddenNameOfTheirDatabase() {
        try {
            Robolectric.buildActivity(FavAndHisActivity.class).create();
            fail("the history was read");
        } catch (StringIndexOutOfBoundsException e) {
            // FavDatabase opens the database under its hidden name (""), which has no path
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("getDatabasePath")));
        }
    }

    @Test
    public void thePreferenceScreenShowsItsSettingsAndGoesBackHome() {
        GankIoActivity settings = Robolectric.buildActivity(GankIoActivity.class).setup().get();
        assertEquals(4, settings.getPreferenceScreen().getPreferenceCount());
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP,
                settings.getActionBarHelper().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertTrue(settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(settings.isFinishing());

        GankIoActivity again = Robolectric.buildActivity(GankIoActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
