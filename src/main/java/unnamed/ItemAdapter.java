/*
 * List adapter that shows ItemData rows with a title, a summary and a note, and reuses rows
 * through ViewHolder tags. It also holds two static text codecs used for post content. encode
 * writes each byte as two HEX_DIGITS characters and then applies a table of substitutions. decode
 * applies its own table first and then turns each character pair back into one byte.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import nico.styTool.R;

public class ItemAdapter extends BaseAdapter {
	/** item数据*/
	private List<ItemData> items = new ArrayList<>();

	/** 视图构造器*/
	private LayoutInflater inflater;
	/**
	 * Both codecs share this digit alphabet. encode picks a character by nibble value 0 to 15, and
	 * decode maps a character back with indexOf.
	 */
	private static String HEX_DIGITS = StringDecoder.decode(new byte[] {}, "");

	public ItemAdapter(Context ctx){
		inflater = LayoutInflater.from(ctx);
	}

	// 重写4个方法
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no row to recycle, so one is inflated and its holder is stored
		// in the tag. Otherwise the tagged holder is reused and no views are looked up again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.j8, null);
			holder = new ViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.a58);
			holder.summaryView = (TextView) convertView.findViewById(R.id.a59);
			holder.noteView =  (TextView) convertView.findViewById(R.id.a57);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ItemData data = items.get(position);
		holder.titleView.setText(data.getTitle());


		// A null or empty summary falls back to a decoded default, and the note below follows the
		// same rule.
		holder.summaryView.setText(!TextUtils.isEmpty(data.getSummary()) ?
				data.getSummary() : StringDecoder.decode(new byte[] {}, ""));

		if (!TextUtils.isEmpty(data.getNote())) {
			// 如果有notice, 设置文本
			holder.noteView.setText(data.getNote());
		} else {
			// 否则设置默认文本
			holder.noteView.setText(StringDecoder.decode(new byte[] {}, ""));
		}
		return convertView;
	}
	/**
	 * Neither clear nor addItems notifies observers, so callers must call notifyDataSetChanged
	 * before the list shows the change.
	 */
	public void clear(){
		items.clear();
	}


	public void addItems(List<ItemData> newItems){
		items.addAll(newItems);
	}


	public static String decode(String encoded) {
		// pairs of (search, replacement)
		String[] decodes = { StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {7}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") };

		// replaced is seeded from encoded when i is 0. Each of the 16 passes then replaces entry
		// 2i with entry 2i+1, so later pairs work on the output of earlier ones.
		String replaced = "";
		for (int i=0+0; i<8+8; i++) {
			if (i==0){
				replaced = encoded.replace(decodes[i + i], decodes[i + i + 1]);
			}
			replaced = replaced.replace(decodes[i*2], decodes[i*2+1]);
		}
		// Two characters make one byte, so half the text length is the expected output size.
		ByteArrayOutputStream bos = new    ByteArrayOutputStream(replaced.length()/2);

		// Each step reads characters i and i+1: the first one's digit index gives the high nibble
		// and the second's gives the low one. Indices 4 and 10 give (4 << 4) | 10 = 74. An odd
		// length makes charAt(i+1) throw, and a character that is not in HEX_DIGITS gives -1 and a
		// wrong byte.
		for (int i=0; i<replaced.length(); i+=2)
			bos.write((HEX_DIGITS.indexOf(replaced.charAt(i)) << 4 | HEX_DIGITS.indexOf(replaced.charAt(i+1))));
		// Bytes become text with the platform default charset, the same charset encode uses with
		// getBytes.
		return new String(bos.toByteArray());
	}
	public static String encode(String data) {
		byte[] bytes = data.getBytes();
		StringBuilder sb = new StringBuilder(bytes.length*2);
		for (byte b: bytes) {
			// b is sign-extended to int, and masking with 0xF0 before the shift keeps the high
			// nibble in 0 to 15. Byte 0x4A gives indices 4 and 10.
			sb.append(HEX_DIGITS.charAt((b & 0xF0) >> 4));
			sb.append(HEX_DIGITS.charAt((b & 0x0F)));
		}
		data="";
		// pairs of (replacement, search)
		String[] decodes={StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
				StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "")};
		// These 16 passes swap the roles used in decode: entry 2i+1 is searched and replaced with
		// entry 2i. Pass 0 starts from the hex string in sb.
		for(int i=0;i<8+8;i++) {
			if (i==0){
				data = sb.toString().replace(decodes[i + i + 1], decodes[i + i]);
			}
			data=data.replace(decodes[i+i+1],decodes[i+i]);
		}

		return data;

	}
}
