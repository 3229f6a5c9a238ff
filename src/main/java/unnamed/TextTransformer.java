/*
 * Converts text into lowercase, tone-free pinyin with the v form. Characters that match a decoded
 * pattern are replaced by the first reading from a lookup table. All other characters are copied
 * unchanged.
 */
package unnamed;

public class TextTransformer {
    public static String filterText(String input) {
        PinyinSettings format = new PinyinSettings();
        format.setCaseType(TextTransform.LOWERCASE);
        format.setToneFormat(ToneFormat.WITHOUT_TONE);
        format.setVCharFormat(VCharFormat.V_FORM);
        // Null, empty or marker-equal input returns the decoded marker without any conversion.
        if (input == null || input.length() <= 0 || StringDecoder.decode(new byte[0], "").equals(input)) {
            return StringDecoder.decode(new byte[0], "");
        }
        // Only surrounding whitespace is removed; inner spaces are copied through.
        char[] chars = input.trim().toCharArray();
        String out = "";
        int i = 0;
        // A format error stops the conversion and keeps what was built so far.
        try {
            for (; i < chars.length; i++) {
                if (Character.toString(chars[i]).matches(StringDecoder.decode(new byte[0], ""))) {
                    // Only the first reading is used, so each character with several readings gets
                    // just one.
                    out = out + LookupHelper.lookup(chars[i], format)[0];
                } else {
                    out = out + Character.toString(chars[i]);
                }
            }
        } catch (PinyinFormatException pe) {
            pe.printStackTrace();
        }
        return out;
    }
}
