package mivefen.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;

import dump.j.ContentItem;

import nico.styTool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import mivefen.Activity.a.Main16Activity;
import mivefen.Activity.a.SideBar;

import nico.styTool.WallpaperManagerShadow;

import unnamed.EntryComparator;
import unnamed.ItemData2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void wallpaperLongPressSavesItAsPng() throws Exception {
        Bitmap red = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        WallpaperManagerShadow.wallpaper = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), red);

        Main10Activity activity = Robolectric.buildActivity(Main10Activity.class).setup().get();
        // the storage permission is named by a hidden string, so it is never granted and the dialog shows
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.qf).performLongClick();
        for (int i = 0; i < 100 && !activity.snackbar.isShownOrQueued(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.snackbar.isShownOrQueued());
        File saved = new File(activity.filePath);
        Bitmap back = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(back);
        assertEquals(4, back.getWidth());
        assertEquals(3, back.getHeight());
        saved.delete();
    }

    @Test
    public void introPageHasTwoTabsAndItsButtonTells() {
        Main11Activity activity = Robolectric.buildActivity(Main11Activity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.w9);
        ViewPager pager = activity.findViewById(R.id.h2);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.jr).performClick();
        ShadowLooper.idleMainLooper();
        TextView told = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.fab_message), told.getText().toString());
    }

    @Test
    public void pictureScreenSavesItsPictureToStorage() throws Exception {
        Main9Activity activity = Robolectric.buildActivity(Main9Activity.class).setup().get();
        activity.findViewById(R.id.main9_save).performClick();

        String told = ShadowToast.getTextOfLatestToast();
        File saved = new File(told);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), saved.getParent());
        Bitmap back = BitmapFactory.decodeFile(told);
        assertEquals(160, back.getWidth());
        saved.delete();

        // storage that can't be written to: the toast says why, not where the picture went
        File notAFolder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage");
        assertTrue(notAFolder.createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(notAFolder.toPath());
        activity.findViewById(R.id.main9_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("(Not a directory)"));
    }

    @Test
    public void azListStopsOnOpenAtTheLetterStripsHiddenColour() {
        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(Main16Activity.class).setup());
        while (stop.getCause() != null) {
            stop = stop.getCause();
        }
        // Color.parseColor is handed a hidden colour (""), so the strip in layout bp can't be made
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        boolean fromSideBar = false;
        for (StackTraceElement frame : stop.getStackTrace()) {
            fromSideBar |= frame.getClassName().equals(SideBar.class.getName()) && frame.getMethodName().equals("init");
        }
        assertTrue(fromSideBar);

        // the order that the list sorts its entries in: the entry with the hidden title ("") first, from either side
        ItemData2 top = new ItemData2();
        top.setTitle("");
        ItemData2 other = new ItemData2();
        other.setTitle("B");
        assertEquals(-1, new EntryComparator().compare(top, other));
        assertEquals(1, new EntryComparator().compare(other, top));
    }

    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void toolListLoadsTheNavigatorsTitlesAndFiltersByTypedText() throws Exception {
        Main15Activity activity = Robolectric.buildActivity(Main15Activity.class).setup().get();
        ListView list = activity.findViewById(R.id.nk);
        for (int i = 0; i < 100 && Main15Activity.getSearchAdapter(activity) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // the titles are hidden, so ActivityNavigator knows none and the loaded list is empty
        assertEquals(0, Main15Activity.getSearchAdapter(activity).getCount());

        Main15Activity.getAllItems(activity).addAll(Arrays.asList("Calculator", "Calendar", "Camera"));
        SearchView search = findSearchView(activity.getWindow().getDecorView());
        search.setQuery("cal", false);
        assertEquals(2, Main15Activity.getListAdapter(activity).getCount());
        assertEquals(Main15Activity.getListAdapter(activity), ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // a title that ActivityNavigator does not know opens nothing
        assertNull(shadowOf(activity).getNextStartedActivity());

        search.setQuery("", false);
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void adminPageShowsItsPageAndStopsAtItsHiddenKeys() throws Exception {
        String[] saved = new String[1];
        ContentItem item = new ContentItem();
        item.setContent("off");
        item.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
                saved[0] = id;
            }
        });
        Main12Activity activity = Robolectric.buildActivity(Main12Activity.class).setup().get();
        ShadowLooper.idleMainLooper();

        WebView page = (WebView) ((LinearLayout) activity.findViewById(R.id.a6)).getChildAt(0);
        // the page's address is hidden (""), and its title goes to the screen's title
        assertEquals("", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Admin");
        assertEquals("Admin", activity.getTitle().toString());

        // the switch writes into the row of a hidden id (""), so the saved row keeps its text
        ((CheckBox) activity.findViewById(R.id.l8)).setChecked(true);
        ShadowLooper.idleMainLooper();
        String[] content = new String[1];
        new BmobQuery<ContentItem>().getObject(saved[0], new QueryListener<ContentItem>() {
            @Override
            public void done(ContentItem found, BmobException e) {
                content[0] = found.getContent();
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("off", content[0]);

        // the upload first hides the keyboard through a service of a hidden name (null)
        File file = File.createTempFile("upload", ".txt");
        EditText path = activity.findViewById(R.id.bk);
        path.setText(file.getPath());
        path.requestFocus();
        shadowOf(activity).setCurrentFocus(path);
        Throwable stop = assertThrows(NullPointerException.class, () -> path.onEditorAction(3));
        assertTrue(stop.getMessage().contains("InputMethodManager"));
        file.delete();
    }
}
