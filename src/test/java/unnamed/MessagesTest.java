/*
 * Tests the message board. Sending pushes the text as a broadcast, which this test listens for,
 * and saves the message; a board opened later lists it. A second click right after the first must
 * not send again. The error path of FindResultListener writes the exception's message into noItem.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import nico.styTool.R;
import nico.styTool.SkinEngine;

import static org.junit.Assert.assertEquals;

/** The message board (SkinEngine): a message is pushed to every installation, saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void aSentMessageReachesThisDeviceOnceAndIsListedOnTheNextVisit() {
        // Collects the msg extra of each push broadcast.
        final List<String> pushed = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pushed.add(intent.getStringExtra("msg"));
            }
        }, new IntentFilter("cn.bmob.push.action.MESSAGE"));

        SkinEngine board = Robolectric.buildActivity(SkinEngine.class).setup().get();
        assertEquals(0, ((ListView) board.findViewById(R.id.od)).getCount());
        ((EditText) board.findViewById(R.id.je)).setText("meeting at noon");
        board.findViewById(R.id.message_send).performClick();
        // The second immediate click must add no second push; the assertion below expects exactly
        // one.
        board.findViewById(R.id.message_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[meeting at noon]", pushed.toString());

        // A new board loads the saved messages while it is set up, and idling runs the query
        // callback.
        SkinEngine again = Robolectric.buildActivity(SkinEngine.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) again.findViewById(R.id.od);
        assertEquals(1, list.getCount());
        // Builds the first row straight from the adapter to read its text.
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.a4h);
        assertEquals("meeting at noon", row.getText().toString());

        // a query that fails shows why
        new FindResultListener(again).done(null, new BmobException(9016, "The network is not available"));
        assertEquals("The network is not available", again.noItem.getText().toString());
    }
}
