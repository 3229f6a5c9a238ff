/*
 * Positive-button handler for the dialog MenuClickListener builds for id ml: it calls
 * removeWithArgs on the activity's database helper with the owner's name and the current texts of
 * the two dialog views.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import dump.y.FavAndHisActivity;

class SaveClickListener implements DialogInterface.OnClickListener {
	
	final MenuClickListener owner;
	final TextView titleView;
	final TextView messageView;
	
	SaveClickListener(MenuClickListener owner, TextView titleView, TextView messageView) {
		this.owner = owner;
		this.titleView = titleView;
		this.messageView = messageView;
	}
	
	@Override
	public void onClick(DialogInterface p1, int p2) {
		if (FavAndHisActivity.getDbHelper(owner.activity).removeWithArgs(owner.name,
																 this.titleView.getText().toString(),
																 this.messageView.getText().toString())) {
			Toast.makeText(owner.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
			// On success the history is refreshed and its list invalidated so the change appears;
			// on false only a toast is shown.
			FavAndHisActivity.refreshHistory(owner.activity);
			FavAndHisActivity.getHistoryList(owner.activity).invalidate();
		} else {
			Toast.makeText(owner.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
