/*
 * Fixed set of three tone options held as shared instances, each keeping its name in value. The
 * protected constructor allows new instances only from this package and from subclasses.
 */
package unnamed;

public class ToneFormat {
    public static final ToneFormat WITH_TONE_NUMBER = new ToneFormat("WITH_TONE_NUMBER");
    public static final ToneFormat WITHOUT_TONE = new ToneFormat("WITHOUT_TONE");
    public static final ToneFormat WITH_TONE_MARK = new ToneFormat("WITH_TONE_MARK");
    protected String value;

    protected ToneFormat(String str) {
        setValue(str);
    }

    protected void setValue(String str) {
        this.value = str;
    }
}
