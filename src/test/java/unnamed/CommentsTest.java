/*
 * Tests the comment page of a community post. postBy saves a post with its fields set by
 * reflection, and stored reads every saved row of a type through the observable query, idling the
 * looper so the callback has run. The test opens the page for ann's post while bob is the current
 * user. It checks that opening raises the like count from 3 to 4. Then it sends a comment and
 * checks the row shown, the stored comment, the push broadcast and the stored notification.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import nico.styTool.BILIBILI;
import nico.styTool.Comment;
import nico.styTool.NotifyMsg;
import nico.styTool.R;
import nico.styTool.HelpsCommentActivity;
import nico.styTool.MyUser;

import static org.junit.Assert.assertEquals;

/** The comments of a community post (HelpsCommentActivity) on the Bmob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /** A post of the feed, as another client of the backend would have saved it. */
    static BILIBILI postBy(MyUser author, String text) throws Exception {
        BILIBILI post = new BILIBILI();
        // Each pair holds a field name and its value, so the post gets an author, text, a date and
        // a like count of 3 without going through setters.
        for (Object[] f : new Object[][]{{"user", author}, {"content", text}, {"pushdate", "today"}, {"likeNum", 3}}) {
            Field field = BILIBILI.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(post, f[1]);
        }
        post.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
            }
        });
        // Idling runs the save callback, so the post is stored by the time it is returned.
        ShadowLooper.idleMainLooper();
        return post;
    }

    static <T> List<T> stored(Class<T> type) {
        final List<T> found = new ArrayList<>();
        // The callback receives the list as a plain Object, hence the unchecked cast on adding.
        new BmobQuery<T>().findObjectsObservable(type).subscribe(new ActionCallback() {
            @Override
            public void call(Object list) {
                found.addAll((List<T>) list);
            }
        }, null);
        ShadowLooper.idleMainLooper();
        return found;
    }

    @Test
    public void aCommentIsSavedListedWithItsTimeAndItsAuthorNotified() throws Exception {
        MyUser ann = ProfileTest.signedUp("ann");
        BILIBILI post = postBy(ann, "hello");
        MyUser bob = ProfileTest.signedUp("bob");
        final List<String> pushed = new ArrayList<>();
        // Records the msg extra of each push broadcast sent during the test.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pushed.add(intent.getStringExtra("msg"));
            }
        }, new IntentFilter("cn.bmob.push.action.MESSAGE"));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpsCommentActivity.class).putExtra("", post);
        HelpsCommentActivity page = Robolectric.buildActivity(HelpsCommentActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        // Opening the page has raised the stored like count from the 3 set in postBy to 4.
        assertEquals((Integer) 4, stored(BILIBILI.class).get(0).getLikeNum());

        ((EditText) page.findViewById(R.id.pc)).setText("nice one");
        // Resets the debounce clock so the send click is not dropped.
        AccountsTest.longAfterTheLastClick();
        page.findViewById(R.id.pd).performClick();
        ShadowLooper.idleMainLooper();
        List<Comment> comments = stored(Comment.class);
        // the date pattern is hidden, so no time parses: the row shows the time as stored
        View row = ((ListView) page.findViewById(R.id.op)).getChildAt(0);
        assertEquals("nice one", ((TextView) row.findViewById(R.id.on)).getText().toString());
        // The time column shows the stored createdAt text unchanged.
        assertEquals(comments.get(0).getCreatedAt(), ((TextView) row.findViewById(R.id.oo)).getText().toString());
        assertEquals(1, comments.size());
        assertEquals("nice one", comments.get(0).getComment());
        assertEquals(bob.getObjectId(), comments.get(0).getUser().getObjectId());
        // The push carries the commenter's name, bob, and exactly one notification record is
        // stored.
        assertEquals("[bob]", pushed.toString());
        assertEquals(1, stored(NotifyMsg.class).size());
    }
}
