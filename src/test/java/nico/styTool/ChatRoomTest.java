/*
 * Tests the chat room screen: sending text and pictures, how stored messages are listed when the
 * room is opened again, the face panel, and blocking by stored name. A fixed ANDROID_ID is set
 * before each test, and the assertions show the room uses it as this device's name, both to place
 * its own messages on the right and to match a blocked entry. Each helper idles the main looper
 * after acting, so saves and loads finish before a new room instance reads them. Opening the room
 * a second time is how the tests see what was stored.
 */
package nico.styTool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import dump.game.GameSc;

import la.juju.android.ftil.widgets.FaceTextInputLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat room (Main14Activity) on the Bmob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * Written as ANDROID_ID before each test. Messages this room sends carry it as their name, and
     * a stored block entry equal to it disables the input.
     */
    private static final String DEVICE = "5f3a9c0e7b1d2468";

    @Before
    public void theDeviceHasAnId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    /**
     * Builds a room and idles, so the initial message and block queries have filled the list and
     * set the input state before the caller looks.
     */
    private static Main14Activity open() {
        Main14Activity room = Robolectric.buildActivity(Main14Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return room;
    }

    /**
     * Saves a row and ignores the outcome. A failed save shows up later as a missing row, not at
     * this point.
     */
    private static void saved(BmobObject row) {
        row.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /**
     * Types the text into the room's input and presses send. Idling lets the save finish before
     * the caller checks.
     */
    private static void send(Main14Activity room, String text) {
        room.inputText.setText(text);
        room.findViewById(R.id.chat_send).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sentTextsAreListedOnTheNextOpenThisDevicesOnTheRight() {
        // One message under another name is stored before the room first opens, so it becomes row
        // 0 of the reopened list.
        saved(new Chat("another device", "hi there", 0));
        Main14Activity room = open();
        send(room, "hello");
        assertEquals("", room.inputText.getText().toString());
        send(room, "second");

        Main14Activity again = open();
        // The count of 3 is the stored message plus the two sent ones, and the title shows the
        // same count as text.
        assertEquals(3, again.chatAdapter.getCount());
        assertEquals("3", again.getTitle().toString());
        // Row 0 has another device's name, so its left bubble nb shows and its right bubble sx is
        // gone. The rows sent from this device, 1 and 2, are the other way round.
        View theirs = again.chatAdapter.getView(0, null, again.chatList);
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.nb).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.sx).getVisibility());
        assertEquals("hi there", ((TextView) theirs.findViewById(R.id.nc)).getText().toString());
        for (int i = 1; i < 3; i++) {
            View mine = again.chatAdapter.getView(i, null, again.chatList);
            assertEquals(View.GONE, mine.findViewById(R.id.nb).getVisibility());
            assertEquals(View.VISIBLE, mine.findViewById(R.id.sx).getVisibility());
        }
        // the server time is formatted with a hidden (empty) pattern
        assertEquals("hello\n\n  ", again.messages.get(1).getContent());
        assertEquals("second\n\n  ", ((TextView) again.chatAdapter.getView(2, null, again.chatList).findViewById(R.id.sy)).getText().toString());

        // a room that is left stops its real-time feed, which lets go of the room
        ActivityController<Main14Activity> left = Robolectric.buildActivity(Main14Activity.class).setup();
        ShadowLooper.idleMainLooper();
        // Only a weak reference is kept, so once the room is destroyed and its local is dropped,
        // nothing in the test holds it.
        WeakReference<Main14Activity> closed = new WeakReference<>(left.get());
        left.pause().stop().destroy();
        left = null;
        // One gc call does not guarantee collection, so the loop retries up to 50 times and idles
        // between tries.
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            ShadowLooper.idleMainLooper();
        }
        assertNull(closed.get());
    }

    @Test
    public void theFacePanelTogglesAndPutsAFaceTextAtTheCursor() {
        Main14Activity room = open();
        FaceTextInputLayout faces = room.findViewById(R.id.chat_faces);
        // The face panel starts gone, and each press of the face button toggles it.
        assertEquals(View.GONE, faces.getVisibility());
        room.findViewById(R.id.chat_face).performClick();
        assertEquals(View.VISIBLE, faces.getVisibility());

        room.inputText.setText("ab");
        // The cursor sits between a and b, so the first face, (^_^), is inserted there, giving
        // a(^_^)b.
        room.inputText.setSelection(1);
        faces.performItemClick(null, 0, 0);
        assertEquals("a(^_^)b", room.inputText.getText().toString());

        room.findViewById(R.id.chat_face).performClick();
        assertEquals(View.GONE, faces.getVisibility());
        room.findViewById(R.id.chat_face).performClick();
        // Touching the input while the panel is open hides it; the next press of the face button
        // shows it again.
        room.inputText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, faces.getVisibility());
        room.findViewById(R.id.chat_face).performClick();
        assertEquals(View.VISIBLE, faces.getVisibility());
    }

    @Test
    public void onlyANameThatIsStoredAsBlockedCannotWrite() {
        // An entry with another name leaves the input enabled. The input is disabled only once an
        // entry equal to this device's id is stored.
        GameSc other = new GameSc();
        other.setContent("another device");
        saved(other);
        assertTrue(open().inputText.isEnabled());

        GameSc blocked = new GameSc();
        blocked.setContent(DEVICE);
        saved(blocked);
        // Each check opens a new room, because the block entries are read when the room loads.
        assertFalse(open().inputText.isEnabled());
    }

    @Test
    public void aPickedPictureIsUploadedSentAndShownWholeOnATap() throws Exception {
        // An 8 by 8 PNG in the cache directory serves as the picked picture.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Main14Activity room = open();
        room.findViewById(R.id.chat_picture).performClick();
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file's Uri comes back as the result. Idling lets the upload and the message
        // save finish before the room is reopened.
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();

        Main14Activity again = open();
        Chat picture = again.messages.get(0);
        // View type 1 marks a picture message. It carries this device's id as its name, and its
        // content is a Uri whose path is a file on disk.
        assertEquals(1, picture.getViewtype());
        assertEquals(DEVICE, picture.getName());
        assertTrue(picture.getContent(), new File(Uri.parse(picture.getContent()).getPath()).isFile());
        // Tapping the picture row switches to whole-picture view: the switch button appears while
        // the list, the card view and the action bar are hidden.
        again.chatList.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, again.switchButton.getVisibility());
        assertEquals(View.GONE, again.chatList.getVisibility());
        assertEquals(View.GONE, Main14Activity.getCardView(again).getVisibility());
        assertFalse(again.getSupportActionBar().isShowing());
    }
}
