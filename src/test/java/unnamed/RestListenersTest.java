/*
 * Checks the app's smaller listeners and a sectioned RecyclerView adapter on a plain
 * FragmentActivity under Robolectric. Listeners are called directly with null or dummy arguments.
 * Started activities are read back through the shadow activity, and dialogs and toasts through
 * Robolectric's shadows. Sections is a test subclass of SectionedAdapter that records each bind as
 * a string, so the order of headers and items can be compared as a list.
 */
package unnamed;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import dump.j.ContentItem;
import nico.styTool.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The listeners of the rest of the app, and the sectioned list adapter. */
@RunWith(RobolectricTestRunner.class)
public class RestListenersTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // A fresh activity for each test, themed so dialogs built on it inflate with the app's
        // style.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void aNameIsSavedAndTheFollowingDialogOpensTheSavedLinkButAnEmptyNameIsRefused() {
        EditText input = new EditText(activity);
        // With empty input the listener shows no dialog at all.
        new NameInputListener(input, activity).onClick(null, 0);
        assertNull(ShadowDialog.getLatestDialog());

        // The surrounding spaces are trimmed: the dialog's positive button opens exactly
        // page.example.
        input.setText(" page.example ");
        new NameInputListener(input, activity).onClick(null, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("page.example", opened.getDataString());
    }

    @Test
    public void theSwitchListenerKeepsItsStateInTheAppSettings() {
        PrefsSwitchListener listener = new PrefsSwitchListener();
        listener.onCheckedChanged(null, true);
        // Each read uses the opposite default, so the assert can pass only if the listener stored
        // the value.
        assertEquals(true, PrefsHelper.get("", false));
        listener.onCheckedChanged(null, false);
        assertEquals(false, PrefsHelper.get("", true));
    }

    @Test
    public void aFoundItemOpensItsContentAsALinkAndAFailureShowsItsCode() {
        ContentItem item = new ContentItem();
        item.setContent("https://host.example/a");
        // A found item opens its content as the data of the started intent.
        new OpenLinkQueryListener(activity).done(item, null);
        assertEquals("https://host.example/a", shadowOf(activity).getNextStartedActivity().getDataString());

        // A failure shows the error's code as the toast text and starts nothing.
        new OpenLinkQueryListener(activity).done(null, new BmobException(9016, "offline"));
        assertEquals("9016", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Sections of a given size; each bind is recorded as "h<section>" or "i<section>.<index>". */
    static class Sections extends SectionedAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
        /**
         * A mutable list, so a test can insert a section and then notify the adapter.
         */
        List<Integer> sizes;
        final List<String> bound = new ArrayList<>();

        Sections(RecyclerView.LayoutManager manager, Integer... sizes) {
            // The layout manager goes to SectionedAdapter, which the test expects to install a
            // span lookup so that headers fill a whole grid row.
            super(manager);
            this.sizes = new ArrayList<>(Arrays.asList(sizes));
        }

        @Override
        protected int getSectionCount() {
            return sizes.size();
        }

        @Override
        protected int getItemCountInSection(int section) {
            return sizes.get(section);
        }

        private RecyclerView.ViewHolder holder(ViewGroup parent) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps a bare
            // View.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
            return holder(parent);
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return holder(parent);
        }

        @Override
        protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
            bound.add("h" + section);
        }

        @Override
        protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
            bound.add("i" + section + "." + position);
        }
    }

    @Test
    public void eachSectionStartsWithAHeaderThatSpansTheGridAndTheIndexFollowsDataChanges() {
        RecyclerView list = new RecyclerView(activity);
        GridLayoutManager grid = new GridLayoutManager(activity, 3);
        // Sections of 2 and 1 items on a 3-column grid give positions h0, i0.0, i0.1, h1, i1.0:
        // five in all, with headers at 0 and 3.
        Sections adapter = new Sections(grid, 2, 1);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);

        assertEquals(5, adapter.getItemCount());
        assertTrue(adapter.isHeader(0));
        assertFalse(adapter.isHeader(2));
        assertTrue(adapter.isHeader(3));
        // The header at position 3 spans all 3 columns, while the item at 4 takes one.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(4));
        for (int position = 0; position < 5; position++) {
            // Creating and binding each position by hand records the section and index that the
            // adapter maps it to.
            adapter.onBindViewHolder(adapter.onCreateViewHolder(list, adapter.getItemViewType(position)), position);
        }
        assertEquals(Arrays.asList("h0", "i0.0", "i0.1", "h1", "i1.0"), adapter.bound);

        // An empty first section adds only its header: 3 headers and 3 items make 6, and the old
        // first header moves to position 1 once the adapter is notified.
        adapter.sizes.add(0, 0);
        adapter.notifyDataSetChanged();
        assertEquals(6, adapter.getItemCount());
        assertTrue(adapter.isHeader(1));
    }
}
