/*
 * Shows two lists, history and favorites, each bound through a SimpleCursorAdapter to a
 * FavDatabase query. Tab labels and item clicks are handled by separate listener classes. The
 * static accessors and refresh methods let those classes reach the lists, the popup holder and the
 * database helper, and rebind a list after a change. Both bind methods write the same dbHelper,
 * cursor and adapter fields, so those fields hold whatever list was bound last.
 */
package dump.y;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.FavDatabase;
import unnamed.FavItemClickListener;
import unnamed.FavItemLongClickListener;
import unnamed.PopupMenuWindow;
import unnamed.StringDecoder;
import unnamed.TabClickListener;

public class FavAndHisActivity extends BaseActivity_ {
	private ListAdapter adapter;
	private FavDatabase dbHelper;
	private ListView historyList;
	private ListView favoriteList;
	private PopupMenuWindow holder;
	private Cursor cursor;
	private static final String tag = StringDecoder.decode(new byte[]{},"");
	/**
	 * The static getters, setter and refresh methods give outside listener classes access to this
	 * activity's private state.
	 */
	public static ListView getFavoriteList(FavAndHisActivity favAndHisActivity) {
		return favAndHisActivity.favoriteList;
	}
	
	/**
	 * Uses queryAllAlt and maps four columns onto four views of the shared row layout fe.
	 */
	private void bindFavorites() {
		dbHelper = new FavDatabase(FavAndHisActivity.this);
		cursor = dbHelper.queryAllAlt();
		adapter = new SimpleCursorAdapter(getApplicationContext(),
				R.layout.fe,
				cursor, 
				new String[] {StringDecoder.decode(new byte[]{},""),StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""),StringDecoder.decode(new byte[]{},"")},
				new int[] {R.id.mh,R.id.mm,R.id.mr,R.id.mg});
		favoriteList.setAdapter(adapter);
	}
	
	public static void refreshFavorites(FavAndHisActivity favAndHisActivity) {
		favAndHisActivity.bindFavorites();
	}
	
	public static ListView getHistoryList(FavAndHisActivity favAndHisActivity) {
		return favAndHisActivity.historyList;
	}
	
	public static PopupMenuWindow getHolder(FavAndHisActivity favAndHisActivity) {
		return favAndHisActivity.holder;
	}
	
	public static PopupMenuWindow setHolder(FavAndHisActivity favAndHisActivity,
			PopupMenuWindow pmw) {
		return favAndHisActivity.holder = pmw;
	}
	
	public static FavDatabase getDbHelper(FavAndHisActivity favAndHisActivity) {
		return favAndHisActivity.dbHelper;
	}
	
	/**
	 * Uses queryAll and binds only three columns, leaving R.id.mg unbound in history rows.
	 */
	private void bindHistory() {
		dbHelper = new FavDatabase(FavAndHisActivity.this);
		cursor = dbHelper.queryAll();
		adapter = new SimpleCursorAdapter(getApplicationContext(),
				R.layout.fe,
				cursor, 
				new String[] {StringDecoder.decode(new byte[]{},""),StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"")},
				new int[] {R.id.mh,R.id.mm,R.id.mr});
		historyList.setAdapter(adapter);
	}
	
	public static void refreshHistory(FavAndHisActivity favAndHisActivity) {
		favAndHisActivity.bindHistory();
	}
	
	@Override
	public void finish () {
		// Closes only the cursor held in the field, the one from the most recent bind.
		if (cursor != null)
			cursor.close();
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ia);

		TextView fav = (TextView) findViewById(R.id.js);
		TextView his = (TextView) findViewById(R.id.l0);
		historyList = (ListView) findViewById(R.id.ju);
		favoriteList = (ListView) findViewById(R.id.jv);

		TabClickListener tcl = new TabClickListener(this, 
				null);
		FavItemLongClickListener fillc = new FavItemLongClickListener(
				this, null);
		FavItemClickListener ficl = new FavItemClickListener(this,
				null);

		fav.setOnClickListener(tcl);
		his.setOnClickListener(tcl);
		historyList.setOnItemLongClickListener(fillc);
		favoriteList.setOnItemLongClickListener(fillc);
		historyList.setOnItemClickListener(ficl);
		favoriteList.setOnItemClickListener(ficl);
		// History is bound first, so after startup cursor and dbHelper refer to the favorites
		// query.
		bindHistory();
		bindFavorites();
		// The caller gets RESULT_OK whatever the user does on this screen.
		setResult(RESULT_OK);
	}

	@Override
	protected void onDestroy() {
		if (cursor != null)
			cursor.close();
		super.onDestroy();
	}
}
