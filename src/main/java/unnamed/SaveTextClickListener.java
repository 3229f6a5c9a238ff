/*
 * Dialog button listener that writes the EditText contents into the HCActivity's item map at a
 * fixed position, under a decoded key. It then refreshes the activity's adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import nico.styTool.HCActivity;

/*
 * 对话框单击事件 保存输入的文本
 */
public class SaveTextClickListener implements DialogInterface.OnClickListener {

	final HCActivity activity;
	final int position;
	final EditText editText;

	public SaveTextClickListener(HCActivity activity2, int position2, EditText editText2) {
		this.activity = activity2;
		this.position = position2;
		this.editText = editText2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Which button was pressed is ignored; any click stores the current text.
		activity.items.get(position).put(StringDecoder.decode(new byte[]{}, ""),editText.getText().toString());
		activity.adapter.notifyDataSetChanged();
	}

}
