/*
 * Lists strings loaded on a background thread, with a header row and a toolbar search box. The
 * activity mostly holds state: the full list, the displayed items, search results, two adapters
 * and a handler. Helper classes receive the activity and read or replace that state through the
 * static accessors. Loading starts at the end of onCreate, after the list view and header exist.
 */
package mivefen.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import dump.z.BaseActivity_;

import java.util.ArrayList;
import java.util.List;

import nico.styTool.R;

import unnamed.ItemClickListener2;
import unnamed.ListHandler;
import unnamed.LoadDataRunnable;
import unnamed.SearchQueryListener;
import unnamed.StringListAdapter;

public class Main15Activity extends BaseActivity_ {
private List<String> allItems = new ArrayList();
private List<String> items = new ArrayList();
private ListView listView;
private StringListAdapter listAdapter;
private StringListAdapter searchAdapter;
private List<String> searchResults = new ArrayList();
@SuppressLint("HandlerLeak")
private Handler handler = new ListHandler(this);
public static List getAllItems(Main15Activity activity)
{
    return activity.allItems;

}
public static StringListAdapter getListAdapter(Main15Activity activity)
{
    return activity.listAdapter;

}
/**
 * Setters return the adapter so a caller can assign and use it in one expression.
 */
public static StringListAdapter setListAdapter(Main15Activity activity, StringListAdapter adapter)
{
    activity.listAdapter = adapter;
    return adapter;
}
public static Handler getHandler(Main15Activity activity)
{
    return activity.handler;

}
public static ListView getListView(Main15Activity activity)
{
    return activity.listView;

}
public static List getItems(Main15Activity activity)
{
    return activity.items;

}
public static StringListAdapter getSearchAdapter(Main15Activity activity)
{
    return activity.searchAdapter;

}
public static StringListAdapter setSearchAdapter(Main15Activity activity, StringListAdapter adapter)
{
    activity.searchAdapter = adapter;
    return adapter;
}
private void setupSearchView(Menu menu)
{
    // The search box is the action view of item av, so this works only after the menu resource has
    // been inflated.
    SearchView searchView = (SearchView)menu.findItem(R.id.av).getActionView();
    searchView.setSubmitButtonEnabled(false);
    // Starts collapsed with focus cleared so it does not grab input when the menu appears; query
    // text goes to SearchQueryListener.
    searchView.setIconified(true);
    searchView.clearFocus();
    searchView.setOnQueryTextListener(new SearchQueryListener(this));
}      
public static List getSearchResults(Main15Activity activity)
{
    return activity.searchResults;

}
@Override
protected void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bo);
    this.listView = ((ListView)findViewById(R.id.nk));
    this.listView.setOnItemClickListener(new ItemClickListener2(this));
    // Fresh lists replace those made at field initialization, so anything held in the earlier ones
    // is dropped.
    this.searchResults = new ArrayList();
    this.allItems = new ArrayList();
    View view = LayoutInflater.from(this).inflate(R.layout.fn, this.listView, false);
    // ListView counts the header as position 0, so click positions are one higher than indexes
    // into the data lists.
    this.listView.addHeaderView(view);
    // Loading runs off the main thread; the runnable gets this activity so it can fill the lists.
    new Thread(new LoadDataRunnable(this)).start();
}
@Override
public boolean onCreateOptionsMenu(Menu menu)
{
    getMenuInflater().inflate(R.menu.r, menu);
    setupSearchView(menu);
    return super.onCreateOptionsMenu(menu);
}
}
