/*
 * Shows a sorted, searchable list of entries with a side index bar and a grid of shortcut cards as
 * the list header. Entries come from one string array and the cards from another. onCreate finds
 * the views, wires the side bar and click listeners, then builds the list. Building the list also
 * passes the distinct section keys to the side bar. The static accessors and applyFilter let the
 * separate listener and query-handler objects read this activity's list and adapter and trigger
 * filtering, which re-sorts the matches and hands them to the adapter.
 */
package mivefen.Activity.a;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import dump.z.BaseActivity_;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nico.styTool.R;

import unnamed.ByteStringDecoder;
import unnamed.CardListAdapter;
import unnamed.EntryComparator;
import unnamed.ItemData2;
import unnamed.ItemListAdapter;
import unnamed.Main16InputHandler;
import unnamed.MenuItemClickListener;
import unnamed.SearchResultClickListener;
import unnamed.SectionScrollListener;
import unnamed.TextTransformer;

/**
 * Keeps the full unfiltered item list; filtering never shrinks it, it only passes subsets to the
 * adapter.
 */
public class Main16Activity extends BaseActivity_ {
    private SideBar sideBar;
    private TextView letterView;
    private TextView titleView;
    private ListView listView;
    private List<ItemData2> items;
    private ItemListAdapter adapter;

    /**
     * Must run after initViews has looked up sideBar and listView, because buildItems pushes index
     * keys into the side bar.
     */
    private void initList() {
        items = buildItems(getResources().getStringArray(R.array.g));
        Collections.sort(items, new EntryComparator());
        adapter = new ItemListAdapter(this, items);

        // The header is added before setAdapter, which older ListView versions require; list
        // positions then include the header at position 0.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(adapter);
    }

    /**
     * The grid inside the header shows one card per title in the string array, and taps on it go
     * to a MenuItemClickListener bound to this activity.
     */
    private View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.ey, null);
        GridView headerGridView = (GridView) headerView.findViewById(R.id.kw);
        String[] titles = getResources().getStringArray(R.array.d);

        ArrayList<String> cardList = new ArrayList<String>();

        for (int i = 0; i < titles.length; i ++) {
            cardList.add(titles[i]);
        }

        headerGridView.setAdapter(new CardListAdapter(getApplicationContext(), R.layout.ev, cardList));
        headerGridView.setOnItemClickListener(new MenuItemClickListener(this));

        return headerView;
    }

    /**
     * Static accessor so listener objects built with this activity can reach its private list
     * view.
     */
    public static ListView getListView(Main16Activity activity) {
        return activity.listView;
    }

    /**
     * Each entry's key is the upper-cased first character of its transformed text. Only keys
     * matching the pattern get a title and a slot in the index, each distinct key once. Entries
     * whose key does not match stay in the list untitled.
     */
    private List<ItemData2> buildItems(String[] value) {
        List<ItemData2> items = new ArrayList<>();

        ArrayList<String> indexStrs = new ArrayList<>();

        for (int i = 0; i < value.length; i++) {
            ItemData2 myAppItem = new ItemData2();

            myAppItem.setValue(value[i]);
            String filterStr = TextTransformer.filterText(value[i]);
            // Requires the transformed text to be non-empty; an empty result makes substring(0, 1)
            // throw StringIndexOutOfBoundsException.
            String sortKey = filterStr.substring(0, 1).toUpperCase();

            if (sortKey.matches(ByteStringDecoder.decode(new byte[]{}, ""))) {
                myAppItem.setTitle(sortKey.toUpperCase());
                if (!indexStrs.contains(sortKey)) {
                    indexStrs.add(sortKey);
                }
            }
            items.add(myAppItem);
        }
        // The index keys are sorted on their own, independent of the item order set later by
        // EntryComparator.
        Collections.sort(indexStrs);
        sideBar.setIndexText(indexStrs);
        return items;
    }

    public static ItemListAdapter getAdapter(Main16Activity activity) {
        return activity.adapter;
    }

    /**
     * The order matters: views are looked up first, then the letter overlay and listeners are
     * attached, and only then is the list filled.
     */
    private void initViews() {
        sideBar = (SideBar) findViewById(R.id.u_);
        letterView = (TextView) findViewById(R.id.ht);
        titleView = (TextView) findViewById(R.id.a55);
        listView = (ListView) findViewById(R.id.hb);

        bindLetterView();
        bindListeners();
        initList();
    }

    /**
     * The search view starts collapsed and unfocused, with no submit button, so filtering depends
     * only on text-change callbacks sent to Main16InputHandler.
     */
    private void setupSearch(Menu menu) {
        MenuItem searchMenuItem = menu.findItem(R.id.av);
        View searchView = searchMenuItem.getActionView();
        SearchView sView = (SearchView) searchView;
        sView.setSubmitButtonEnabled(false);
        sView.setIconified(true);
        sView.clearFocus();
        sView.setOnQueryTextListener(
                new Main16InputHandler(this));
    }

    public static void applyFilter(Main16Activity activity, String filterString) {
        activity.filterItems(filterString);
    }

    /**
     * A non-empty query keeps an entry if its value contains the query anywhere, or if its
     * transformed text starts with it, both case-insensitively. For example, query "ab" keeps
     * "Cabin", because "CABIN".indexOf("AB") is 1.
     */
    private void filterItems(String filterString) {
        List<ItemData2> fItems = new ArrayList<ItemData2>();

        if (TextUtils.isEmpty(filterString)) {
            // An empty query passes the master list itself, so the sort below also reorders items
            // in place.
            fItems = items;
        } else {
            fItems.clear();
            for (ItemData2 mItem : items) {
                String name = mItem.getValue();

                if (name.toUpperCase().indexOf(
                        filterString.toString().toUpperCase()) != -1
                        || TextTransformer.filterText(name).toUpperCase().startsWith(
                        filterString.toString().toUpperCase())) {
                    fItems.add(mItem);
                }
            }
        }

        Collections.sort(fItems, new EntryComparator());
        adapter.updateList(fItems);
    }

    private void bindListeners() {
        // Side bar touches go to SectionScrollListener; presumably it uses getListView and
        // getAdapter to jump to the touched section.
        sideBar.setOnTouchingLetterChangedListener(new SectionScrollListener(this));
        listView.setOnItemClickListener(new SearchResultClickListener(this));
    }

    private void bindLetterView() {
        sideBar.setTextView(letterView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bp);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.r, menu);
        setupSearch(menu);
        return super.onCreateOptionsMenu(menu);
    }
}
