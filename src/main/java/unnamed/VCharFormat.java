/*
 * Fixed set of three instances, each storing a label in value that can differ from its field name,
 * as V_FORM holds "WITH_V". New instances can come only from this package or from subclasses.
 */
package unnamed;

public class VCharFormat {
    public static final VCharFormat U_AND_COLON = new VCharFormat("WITH_U_AND_COLON");
    public static final VCharFormat V_FORM = new VCharFormat("WITH_V");
    public static final VCharFormat U_UNICODE = new VCharFormat("WITH_U_UNICODE");
    protected String value;

    protected VCharFormat(String str) {
        setValue(str);
    }

    protected void setValue(String str) {
        this.value = str;
    }
}
