/*
 * Switches FavAndHisActivity between its history and favorite lists: a click on id js shows
 * history and hides favorites, a click on id l0 does the reverse.
 */
package unnamed;

import android.view.View;

import dump.y.FavAndHisActivity;

import nico.styTool.R;

public class TabClickListener implements View.OnClickListener {

	final FavAndHisActivity activity;

	private TabClickListener(FavAndHisActivity activity) {
		this.activity = activity;
	}

	public TabClickListener(FavAndHisActivity activity, EmptyMarker marker) {
		this(activity);
	}

	@Override
	public void onClick(View p1) {
		if (p1.getId() == R.id.js) {
			// isShown also needs every ancestor visible, so the swap can run when the list itself
			// is visible but a parent is hidden.
			if (!FavAndHisActivity.getHistoryList(activity).isShown()) {
				FavAndHisActivity.getHistoryList(activity).setVisibility(View.VISIBLE);
				FavAndHisActivity.getFavoriteList(activity).setVisibility(View.GONE);
			}
		} else if (p1.getId() == R.id.l0) {
			if (!FavAndHisActivity.getFavoriteList(activity).isShown()) {
				FavAndHisActivity.getHistoryList(activity).setVisibility(View.GONE);
				FavAndHisActivity.getFavoriteList(activity).setVisibility(View.VISIBLE);
			}
		}
	}

}
