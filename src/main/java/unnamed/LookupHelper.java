/*
 * Fetches the raw pinyin strings for a character from the TableLookupSource singleton and formats
 * each one with the given settings. A character with no entry yields null.
 */
package unnamed;

public class LookupHelper {
    private static String[] lookupDecoded(char cIn, PinyinSettings pinyinSettings) throws PinyinFormatException {
        String[] r = lookupRaw(cIn);
        if (r != null) {
            for (int i = 0; i < r.length; i++) {
                // Formatting overwrites the entries of the array that the source returned.
                r[i] = StringUnscrambler.format(r[i], pinyinSettings);
            }
            return r;
        }
        return null;
    }

    private static String[] lookupRaw(char cIn) {
        return TableLookupSource.getInstance().getPinyinArray(cIn);
    }

    public static String[] lookup(char cIn, PinyinSettings pinyinSettings) throws PinyinFormatException {
        return lookupDecoded(cIn, pinyinSettings);
    }
}
