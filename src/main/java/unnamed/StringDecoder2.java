/*
 * Decodes a string back to text: a fixed sixteen-entry substitution pass runs first, then the
 * result is read two characters per output byte against a key string. The key is a static field
 * decoded once at class load and shared by every call; no other state is kept.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class StringDecoder2 {

	private static String key = StringDecoder.decode(new byte[]{}, "");

	// Swaps the marker sequences back, then turns each pair of characters into one byte
	// using their positions in the key as high and low nibble.
	public static String decode(String string) {
		// from and to are parallel arrays: each occurrence of to[i] becomes from[i].
		String[] from = new String[16];
		from[0] = StringDecoder.decode(new byte[]{0}, "");
		from[1] = StringDecoder.decode(new byte[]{}, "");
		from[2] = StringDecoder.decode(new byte[]{}, "");
		from[3] = StringDecoder.decode(new byte[]{}, "");
		from[4] = StringDecoder.decode(new byte[]{}, "");
		from[5] = StringDecoder.decode(new byte[]{}, "");
		from[6] = StringDecoder.decode(new byte[]{}, "");
		from[7] = StringDecoder.decode(new byte[]{}, "");
		from[8] = StringDecoder.decode(new byte[]{}, "");
		from[9] = StringDecoder.decode(new byte[]{}, "");
		from[10] = StringDecoder.decode(new byte[]{}, "");
		from[11] = StringDecoder.decode(new byte[]{}, "");
		from[12] = StringDecoder.decode(new byte[]{}, "");
		from[13] = StringDecoder.decode(new byte[]{}, "");
		from[14] = StringDecoder.decode(new byte[]{}, "");
		from[15] = StringDecoder.decode(new byte[]{}, "");

		String[] to = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
				StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};

		String text = "";
		// Replacements run in index order, so a later pair also sees text produced by earlier
		// ones; the i == 0 branch seeds text from the input.
		for (int i = 0; i < 16; i++) {
			if (i == 0) {
				text = string.replace(to[i], from[i]);
			}
			text = text.replace(to[i], from[i]);
		}

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.length() / 2);
		int index = 0;
		// Key positions 4 and 1 give 4 << 4 | 1 = 0x41 = 65. An odd-length text makes charAt(index
		// + 1) throw StringIndexOutOfBoundsException.
		while (index < text.length()) {
			int high = key.indexOf(text.charAt(index));
			int low = key.indexOf(text.charAt(index + 1));
			byteArrayOutputStream.write(high << 4 | low);
			index += 2;
		}

		// The bytes become a String through the platform default charset.
		return new String(byteArrayOutputStream.toByteArray());
	}

}
