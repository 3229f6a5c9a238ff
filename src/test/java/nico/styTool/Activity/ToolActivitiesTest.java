package nico.styTool.Activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;

import nico.styTool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolActivitiesTest {
    private final List<Throwable> rxErrors = new ArrayList<>();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void apkSignatureShowsTheHashOfAnInstalledPackageAndStopsAtTheHiddenInputService() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.signed";
        info.versionCode = 42;
        info.versionName = "4.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.signatures = new Signature[]{new Signature("3082010a0282010100c0ffee")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        RxJavaPlugins.setErrorHandler(rxErrors::add);

        ApkSignatureActivity activity = Robolectric.buildActivity(ApkSignatureActivity.class).setup().get();
        type(activity, R.id.package_name_input, "org.example.signed");
        activity.findViewById(R.id.package_name_find_button).performClick();

        TextView hash = activity.findViewById(R.id.hashText);
        assertEquals("886517C4E0D203987FE47D4776E0C1C8", hash.getText().toString());
        // the input-method service is looked up by a hidden name: null, so the version rows stay hidden
        assertEquals(1, rxErrors.size());
        assertTrue(rxErrors.get(0).getCause() instanceof NullPointerException);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.result_layout).getVisibility());

        hash.performClick();
        assertEquals("886517c4e0d203987fe47d4776e0c1c8", hash.getText().toString());
    }
}
