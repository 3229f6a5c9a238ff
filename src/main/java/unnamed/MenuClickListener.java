/*
 * Click handler for FavAndHisActivity that snapshots the texts of three TextViews when built, and
 * on a click dismisses the activity's holder and opens a dialog chosen by the clicked view's id.
 * Each dialog's positive button goes to its own listener, which reaches back through the
 * package-visible activity and name fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dump.y.FavAndHisActivity;

import nico.styTool.R;

public class MenuClickListener implements View.OnClickListener {

	final FavAndHisActivity activity;
	private String phone;
	private String address;
	String name;

	public MenuClickListener(FavAndHisActivity activity, View view) {
		this.activity = activity;
		// The texts are copied once here, so later edits to those views do not reach this
		// listener.
		this.name = ((TextView)view.findViewById(R.id.mh)).getText().toString();
		this.phone = ((TextView)view.findViewById(R.id.mm)).getText().toString();
		this.address = ((TextView)view.findViewById(R.id.mr)).getText().toString();
	}

	@Override
	public void onClick(View p1) {
		// The holder is dismissed before the id check, so even an unmatched click closes it.
		FavAndHisActivity.getHolder(activity).dismiss();
		DialogBuilder builder;
		if (p1.getId() == R.id.ml) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			// The inflated view holds two TextViews prefilled with phone and address;
			// SaveClickListener reads their text back when the positive button is pressed.
			View view = inflater.inflate(R.layout.e9, null);

			final TextView titleView = (TextView) view.findViewById(R.id.hu);
			final TextView messageView = (TextView) view.findViewById(R.id.hv);

			titleView.setText(this.phone);
			messageView.setText(this.address);
			builder = new DialogBuilder(activity)
				.setTitle(StringDecoder.decode(new byte[]{}, ""))
				.setView(view)
				.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new SaveClickListener(this, titleView, messageView));
		} else if (p1.getId() == R.id.mj) {
			builder = new DialogBuilder(activity)
				.setTitle(StringDecoder.decode(new byte[]{}, ""))
				.setMessage(StringDecoder.decode(new byte[]{}, "") + this.phone + StringDecoder.decode(new byte[]{}, ""))
				.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new FavAddClickListener(this));
		} else if (p1.getId() == R.id.mk) {
			builder = new DialogBuilder(activity)
				.setTitle(StringDecoder.decode(new byte[]{}, ""))
				.setMessage(StringDecoder.decode(new byte[]{}, "") + this.phone + StringDecoder.decode(new byte[]{}, ""))
				.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new FavToggleClickListener(this));
		} else if (p1.getId() == R.id.mi) {
			builder = new DialogBuilder(activity)
				.setTitle(StringDecoder.decode(new byte[]{}, ""))
				.setMessage(StringDecoder.decode(new byte[]{}, ""))
				.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new FavRemoveClickListener(this));
		} else {
			// Any other id opens no dialog, which also keeps builder from being used unset below.
			return;
		}

		// Every dialog built above gets a negative button with no listener before being created
		// and shown.
		builder.setNegativeButton(StringDecoder.decode(new byte[]{}, ""), null).create().show();
	}

}
