package dump;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import dump.b.LED2Activity;
import dump.b.LEDActivity;

import java.util.concurrent.TimeUnit;

import nico.styTool.R;
import nico.styTool.ScrollTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
}
