/*
 * Turns text into hex-like text over a custom alphabet, then runs a table of string replacements
 * over the result. encodeString gets the default-charset bytes, writes each byte as two alphabet
 * characters (high nibble, then low nibble), then applies sixteen search and replace pairs.
 * decodeString(String) runs its own sixteen pairs first and then reads the characters back in
 * pairs. All tables and the alphabet are built through ByteStringDecoder, so the mapping depends
 * entirely on what it returns.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Encodes strings as two alphabet characters per byte and applies a
 * substitution table on top of that encoding.
 */
public class StringCodec
{
  /**
   * A character's index in this string is its nibble value, so encodeString needs at least 16
   * characters here.
   */
  private static String alphabet = ByteStringDecoder.decode(new byte[]{}, "");

  /** The app's hidden strings: a pass-through that hands its input back as it is and decodes nothing. */
  public static String decodeString(byte[] bytes, String key)
  {
    return new String(bytes);
  }

  public static String decodeString(String input)
  {
    int i = 0;
    String[] str = new String[16];
    // str holds the replacement values, imgstr the search strings; both tables are matched by
    // index.
    str[0] = ByteStringDecoder.decode(new byte[]{88}, "");
    str[1] = ByteStringDecoder.decode(new byte[]{}, "");
    str[2] = ByteStringDecoder.decode(new byte[]{}, "");
    str[3] = ByteStringDecoder.decode(new byte[]{}, "");
    str[4] = ByteStringDecoder.decode(new byte[]{}, "");
    str[5] = ByteStringDecoder.decode(new byte[]{}, "");
    str[6] = ByteStringDecoder.decode(new byte[]{}, "");
    str[7] = ByteStringDecoder.decode(new byte[]{}, "");
    str[8] = ByteStringDecoder.decode(new byte[]{}, "");
    str[9] = ByteStringDecoder.decode(new byte[]{}, "");
    str[10] = ByteStringDecoder.decode(new byte[]{}, "");
    str[11] = ByteStringDecoder.decode(new byte[]{}, "");
    str[12] = ByteStringDecoder.decode(new byte[]{}, "");
    str[13] = ByteStringDecoder.decode(new byte[]{}, "");
    str[14] = ByteStringDecoder.decode(new byte[]{}, "");
    str[15] = ByteStringDecoder.decode(new byte[]{}, "");

    String[] imgstr = new String[]{
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")
    };

    String result = "";

    // undo the substitution table
    for (int k = 0; k < str.length; k++) {
      if (k == 0) {
        // result starts as the input with the first pair replaced; every index, the first one
        // included, then runs replace on result.
        result = input.replace(imgstr[k], str[k]);
      }
      result = result.replace(imgstr[k], str[k]);
    }
    input = result;
    // Each byte takes two characters, so half the length is the expected size.
    ByteArrayOutputStream stream =
        new ByteArrayOutputStream(input.length() / 2);
    // every two characters form one byte: high nibble, then low nibble
    while (i < input.length()) {
      // indexOf returns -1 for a character missing from the alphabet. An odd-length input makes
      // charAt(i + 1) throw StringIndexOutOfBoundsException.
      int high = alphabet.indexOf(input.charAt(i));
      int low = alphabet.indexOf(input.charAt(i + 1));
      // Indices 4 and 1 give 0x41. write keeps only the low 8 bits, so a high index of -1 yields
      // 0xFF whatever the low index is.
      stream.write(high << 4 | low);
      i += 2;
    }
    // Uses the platform default charset, the same one encodeString uses with getBytes.
    return new String(stream.toByteArray());
  }

  public static String encodeString(String input) {
    byte[] bytes = input.getBytes();
    StringBuilder builder = new StringBuilder(bytes.length * 2);
    int k = bytes.length;
    int i = 0;
    // j walks the bytes; i is kept for the substitution loop below.
    int j = 0;
    while (j < k) {
      int b = bytes[j];
      // The mask comes before the shift, so a negative byte still gives indices 0 to 15: byte -1
      // (0xFF) gives 15 and 15.
      builder.append(alphabet.charAt((b & 0xF0) >> 4));
      builder.append(alphabet.charAt(b & 0xF));
      j++;
    }

    // strgs1 holds the search strings and strgs2 their replacements, paired by index; decodeString
    // applies its own tables from index 0 upward, not in reverse order.
    String[] strgs1 = new String[]{
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")
    };

    String[] strgs2 = new String[]{
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
        ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")
    };

    String result = "";

    // apply the substitution table
    while (i < strgs1.length) {
      if (i == 0) {
        // Same seeding as in decodeString: the first pair is applied to the builder's text, then
        // again to result.
        result = builder.toString().replace(strgs1[i], strgs2[i]);
      }
      result = result.replace(strgs1[i], strgs2[i]);
      i++;
    }
    return result;
  }
}
