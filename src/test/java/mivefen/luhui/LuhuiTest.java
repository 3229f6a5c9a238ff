/*
 * Drives the shop screens under Robolectric. The first test goes from the home screen to the add
 * screen and adds two goods, each with a generated picture; the list screen must then show both
 * and open the tapped one's link. The second test saves heroes out of id order, then checks that
 * the hero screen lists them by id and loads each row's picture. Helpers idle the main looper
 * after each step, so saves and list loads finish before anything is asserted. Every picture file
 * is written to the application's cache directory, so the tests read only files they made
 * themselves.
 */
package mivefen.luhui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import nico.styTool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LuhuiTest {

    /**
     * Writes a 16 by 16 PNG filled with one colour into the cache directory and returns the file,
     * so uploads and image views get a real, decodable image. Calling it again with the same name
     * overwrites the earlier file.
     */
    private static File picture(String name, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Runs one full add. It builds a fresh add screen from the intent the home screen started,
     * goes through the picture pick, fills the name, description and link fields, and submits. The
     * caller reuses the same intent for each call, so each good gets its own screen instance.
     */
    private static void addGoods(Intent intent, String name, String desc, String link, File picture) {
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        add.findViewById(R.id.s7).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // The pick must go out with request code 3; the result below is delivered against this
        // same started intent.
        assertEquals(3, pick.requestCode);
        // The picker's action and type are hidden, and so are the schemes that turn its result
        // into a path: the picked picture gives no path, so the test sets the path it would give.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The result alone leaves imagePath unset. Asserting this makes the test fail if the
        // screen ever starts resolving the path by itself.
        assertNull(add.imagePath);
        add.imagePath = picture.getPath();

        ((EditText) add.findViewById(R.id.ko)).setText(name);
        ((EditText) add.findViewById(R.id.kp)).setText(desc);
        ((EditText) add.findViewById(R.id.kn)).setText(link);
        // Submitting must close the add screen. Idling the looper afterwards lets the save finish
        // before the next add or the list screen reads it.
        add.findViewById(R.id.km).performClick();
        assertTrue(add.isFinishing());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void twoGoodsAddedAreListedAndOpenTheirLinks() throws Exception {
        // The home screen is only used for its buttons. The intents it starts are read back from
        // its shadow and built into real screens here.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.b6).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), add.getComponent().getClassName());
        // Both goods are saved before the list screen is built, so its first load must already
        // hold two rows.
        addGoods(add, "Tea", "Green tea", "https://shop.example/tea", picture("tea.png", Color.GREEN));
        addGoods(add, "Cup", "A blue cup", "https://shop.example/cup", picture("cup.png", Color.BLUE));

        home.findViewById(R.id.tc).performClick();
        Intent ground = shadowOf(home).getNextStartedActivity();
        assertEquals(GroundActivity.class.getName(), ground.getComponent().getClassName());
        GroundActivity shop = Robolectric.buildActivity(GroundActivity.class, ground).setup().get();
        // Idling lets the list query hand its rows to the adapter before the count is read.
        ShadowLooper.idleMainLooper();

        ListView list = shop.findViewById(R.id.nk);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 holds the second good added, Cup. Its name and description views are checked on a
        // freshly inflated row, with no view to recycle.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Cup", ((TextView) row.findViewById(R.id.a4x)).getText().toString());
        assertEquals("A blue cup", ((TextView) row.findViewById(R.id.a4k)).getText().toString());

        // Tapping row 1 must start an activity whose data Uri is exactly that good's link.
        shadowOf(list).performItemClick(1);
        assertEquals(Uri.parse("https://shop.example/cup"), shadowOf(shop).getNextStartedActivity().getData());
    }

    @Test
    public void heroesSavedAreListedInIdOrderWithTheirPictures() throws Exception {
        // One icon file is uploaded once and shared by all three heroes.
        final BmobFile icon = new BmobFile(picture("hero.png", Color.RED));
        // The upload reports through the listener, and a non-null exception fails the test from
        // inside the callback. The idle that follows lets that callback run.
        icon.uploadblock(new UploadFileListener() {
            @Override
            public void done(BmobException e) {
                assertNull(e);
            }
        });
        ShadowLooper.idleMainLooper();
        // Ids are saved in the order 3, 1, 2, so the expected list order 1, 2, 3 cannot come from
        // save order alone.
        String[][] heroes = {{"3", "Zhang Fei"}, {"1", "Liu Bei"}, {"2", "Guan Yu"}};
        for (String[] h : heroes) {
            new Hero(h[0], h[1], icon).save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {
                    assertNull(e);
                }
            });
        }
        ShadowLooper.idleMainLooper();

        // The screen is built only after every save has been idled through, so its first query
        // must return all three heroes.
        Main6Activity screen = Robolectric.buildActivity(Main6Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.nm);
        assertEquals(3, list.getAdapter().getCount());
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = ((Hero) list.getAdapter().getItem(i)).getName();
        }
        // Joining the three names checks every position in one comparison, and a failure shows the
        // whole order.
        assertEquals("Liu Bei, Guan Yu, Zhang Fei", String.join(", ", names));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Liu Bei", ((TextView) row.findViewById(R.id.wb)).getText().toString());
        ImageView image = row.findViewById(R.id.lw);
        // The row picture arrives asynchronously. The loop sleeps and idles up to 50 times at 100
        // ms each, about five seconds, stopping as soon as a drawable is set.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(image.getDrawable());
    }
}
