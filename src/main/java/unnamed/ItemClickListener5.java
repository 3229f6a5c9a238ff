/*
 * Item click handler that opens a four-option dialog answered by DialogClickListener2, closes the
 * list dialog and shows a toast. When the tapped row differs from the stored selection, it also
 * saves the row under a settings key and applies the matching theme.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import nico.styTool.IntroActivity;

public class ItemClickListener5 implements AdapterView.OnItemClickListener {
    final IntroActivity activity;
    final DismissableDialog dialog;
	
    public ItemClickListener5(IntroActivity activity, DismissableDialog dialog) {
        this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] options = new String[]{
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, "")};
        new DialogBuilder(activity).setTitle(StringDecoder.decode(new byte[]{}, "")).setItems(options, new DialogClickListener2(this)).create().show();
        dialog.dismiss();
        ShortToast.showShortToast(this.activity, StringDecoder.decode(new byte[]{}, ""));
        // Tapping the current row again, e.g. position 2 while 2 is selected, skips both the write
        // and the theme change.
        if(SelectionState.get(this.activity).getSelected() != position) {
			SettingsStore.get(this.activity).putInt(StringDecoder.decode(new byte[]{}, ""), position);
			ThemeApplier.applyTheme(position);
		}
    }
}
