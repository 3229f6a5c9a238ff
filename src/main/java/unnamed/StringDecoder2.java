package unnamed;

import java.io.ByteArrayOutputStream;

public class StringDecoder2 {

	private static String key = oOo0OO0.o(new byte[]{}, "");

	// Swaps the marker sequences back, then turns each pair of characters into one byte
	// using their positions in the key as high and low nibble.
	public static String decode(String string) {
		String[] from = new String[16];
		from[0] = oOo0OO0.o(new byte[]{0}, "");
		from[1] = oOo0OO0.o(new byte[]{}, "");
		from[2] = oOo0OO0.o(new byte[]{}, "");
		from[3] = oOo0OO0.o(new byte[]{}, "");
		from[4] = oOo0OO0.o(new byte[]{}, "");
		from[5] = oOo0OO0.o(new byte[]{}, "");
		from[6] = oOo0OO0.o(new byte[]{}, "");
		from[7] = oOo0OO0.o(new byte[]{}, "");
		from[8] = oOo0OO0.o(new byte[]{}, "");
		from[9] = oOo0OO0.o(new byte[]{}, "");
		from[10] = oOo0OO0.o(new byte[]{}, "");
		from[11] = oOo0OO0.o(new byte[]{}, "");
		from[12] = oOo0OO0.o(new byte[]{}, "");
		from[13] = oOo0OO0.o(new byte[]{}, "");
		from[14] = oOo0OO0.o(new byte[]{}, "");
		from[15] = oOo0OO0.o(new byte[]{}, "");

		String[] to = {oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, ""),
				oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, ""),
				oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, ""),
				oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, ""),
				oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, ""),
				oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, ""),
				oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, ""),
				oOo0OO0.o(new byte[]{}, ""), oOo0OO0.o(new byte[]{}, "")};

		String text = "";
		for (int i = 0; i < 16; i++) {
			if (i == 0) {
				text = string.replace(to[i], from[i]);
			}
			text = text.replace(to[i], from[i]);
		}

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.length() / 2);
		int index = 0;
		while (index < text.length()) {
			int high = key.indexOf(text.charAt(index));
			int low = key.indexOf(text.charAt(index + 1));
			byteArrayOutputStream.write(high << 4 | low);
			index += 2;
		}

		return new String(byteArrayOutputStream.toByteArray());
	}

}
