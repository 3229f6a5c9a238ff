/*
 * Stand-in for pinyin4j's formatter (package-private there, so not to be called): turns a raw reading such as
 * "lu:4" into the form that the settings ask for (tone number, no tone or tone mark; "u:", "v" or "ü"; case).
 */
package unnamed;

/**
 * Rejects tone marks unless "u:" becomes "ü", then lowercases, drops tone digits or keeps them,
 * rewrites "u:", and puts the mark on a, else e, else the o of "ou", else the last vowel (tone 5
 * is simply dropped), uppercasing last.
 */
public class StringUnscrambler {
    private static final String VOWELS = "aeiouü";
    private static final String[] MARKED = {"āáǎà", "ēéěè", "īíǐì", "ōóǒò", "ūúǔù", "ǖǘǚǜ"};

    public static String format(String raw, PinyinSettings settings) throws PinyinFormatException {
        ToneFormat tone = settings.getToneFormat();
        VCharFormat vChar = settings.getVCharFormat();
        if (tone == ToneFormat.WITH_TONE_MARK && vChar != VCharFormat.U_UNICODE) {
            throw new PinyinFormatException("tone marks need the u-unicode form");
        }
        String out = raw.toLowerCase();
        if (tone == ToneFormat.WITHOUT_TONE) {
            out = out.replaceAll("[1-5]", "");
        }
        if (vChar == VCharFormat.V_FORM) {
            out = out.replace("u:", "v");
        } else if (vChar == VCharFormat.U_UNICODE) {
            out = out.replace("u:", "ü");
        }
        if (tone == ToneFormat.WITH_TONE_MARK) {
            out = markTone(out);
        }
        return settings.getCaseType() == TextTransform.UPPERCASE ? out.toUpperCase() : out;
    }

    private static String markTone(String syllable) {
        char last = syllable.isEmpty() ? ' ' : syllable.charAt(syllable.length() - 1);
        if (last < '1' || last > '5') {
            return syllable;
        }
        String base = syllable.substring(0, syllable.length() - 1);
        if (last == '5') {
            return base;
        }
        int at = base.indexOf('a');
        if (at < 0) {
            at = base.indexOf('e');
        }
        if (at < 0) {
            at = base.indexOf("ou");
        }
        for (int i = base.length() - 1; at < 0 && i >= 0; i--) {
            if (VOWELS.indexOf(base.charAt(i)) >= 0) {
                at = i;
            }
        }
        if (at < 0) {
            return base;
        }
        char marked = MARKED[VOWELS.indexOf(base.charAt(at))].charAt(last - '1');
        return base.substring(0, at) + marked + base.substring(at + 1);
    }
}
