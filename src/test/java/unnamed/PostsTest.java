/*
 * Tests the notes page, the first fragment of Update. Before each test, the package gets a
 * three-byte signature that is not the app's own. storedPosts counts saved Post rows, and
 * openPosts builds Update and returns its notes fragment. The tests check that without a login the
 * page opens the account screen. With ann logged in, they check that an unreadable table closes
 * the loading dialog with a JSONException toast, and that the add dialog ends in the exception the
 * test expects. Finally a directly saved note, deleted through the listener chain, leaves the page
 * reloaded and empty.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.Signature;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import dump.r.Post;

import nico.styTool.MyUser;
import nico.styTool.R;
import nico.styTool.Update;
import nico.styTool.app_th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The notes page (Update with PostListFragment) on the Bmob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    @Before
    public void signTheApp() {
        // as on a device, the package has a signature (one that is not the app's own)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("nico.styTool").signatures = new Signature[]{new Signature(new byte[]{5, 6, 7})};
    }

    static int storedPosts() {
        final int[] n = new int[1];
        // Finds every stored note; idling runs the callback, so the count is set before it is
        // returned.
        new BmobQuery<Post>().findObjects(new FindListener<Post>() {
            @Override
            public void done(List<Post> list, BmobException e) {
                n[0] = list.size();
            }
        });
        ShadowLooper.idleMainLooper();
        return n[0];
    }

    static PostListFragment openPosts() {
        Update update = Robolectric.buildActivity(Update.class).setup().get();
        return (PostListFragment) Update.getFragments(update).get(0);
    }

    @Test
    public void withoutALoginThePageOpensTheAccountScreen() {
        PostListFragment page = openPosts();
        // With no current user, the page starts the account screen.
        assertEquals(app_th.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePageLoadsTheNotesAndStopsAtTheHiddenHexTableWhenOneIsAdded() throws Exception {
        MyUser ann = ProfileTest.signedUp("ann");
        // a query that fails (here the notes' table can't be read) closes the loading dialog and says why
        File table = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bmob/Post.json");
        FileOutputStream out = new FileOutputStream(table);
        out.write("not a table".getBytes("UTF-8"));
        out.close();
        PostListFragment failed = openPosts();
        ShadowLooper.idleMainLooper();
        assertFalse(failed.loadingDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
        // Removes the bad table so the next page loads an empty list.
        table.delete();

        PostListFragment page = openPosts();
        ShadowLooper.idleMainLooper();
        assertFalse(page.loadingDialog.isShowing());
        assertEquals(0, ((ListView) page.getView().findViewById(R.id.nn)).getCount());

        page.getView().findViewById(R.id.b3).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.b9)).setText("buy milk");
        try {
            input.getButton(Dialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            fail("the note is encoded with a hex table that is hidden");
        } catch (StringIndexOutOfBoundsException expected) {
        }
        // No note was stored before the exception.
        assertEquals(0, storedPosts());

        // behind that stop: a note of ann's, deleted from its edit dialog, leaves the page reloaded
        Post post = new Post();
        post.setContent("00");
        post.setAuthor(ann);
        post.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, storedPosts());
        // The listeners wrap each other in the order of item click, edit dialog and delete button;
        // calling the outermost onClick with a null dialog runs the delete.
        new DeletePostClickListener(new PostItemEditClickListener(new PostItemClickListener(page.adapter, post)))
                .onClick(null, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, storedPosts());
        // posts is static, shared by every instance of the fragment, so the reload must have left
        // it empty.
        assertEquals(0, PostListFragment.posts.size());
        assertFalse(page.loadingDialog.isShowing());
    }
}
