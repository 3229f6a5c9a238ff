/*
 * Maps name strings to drawable resource ids through two parallel arrays: a name's index in
 * ICON_NAMES picks the id at the same index in ICON_IDS. findIconId is the only lookup.
 * ImageSpanBuilder passes it each regex match and treats a 0 result as no icon. The static block
 * also registers both arrays in lists. The lists hold the same array objects, not copies, so a
 * change made through either route shows in the other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import nico.styTool.R;

public class IconLookup {
    /**
     * Each element is an int array of resource ids. After class initialisation the list holds
     * ICON_IDS as its single element.
     */
    private static List<int[]> iconIdLists = new ArrayList<int[]>();
    /**
     * Holds name arrays at the same positions as iconIdLists, so entry k of one pairs with entry k
     * of the other.
     */
    private static List<String[]> iconNameLists = new ArrayList<String[]>();
    /**
     * Resource ids paired by position with ICON_NAMES: the id at index k is returned for the name
     * at index k.
     */
    public static final int[] ICON_IDS = {
        R.mipmap.ic_launcher,
    };
    /**
     * Lookup keys compared with String.equals, so matching is exact and case-sensitive.
     * StringDecoder builds them at class initialisation. When two entries are equal, findIconId
     * returns the id for the earlier index.
     */
    public static final String[] ICON_NAMES = {
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
        StringDecoder.decode(new byte[] {}, ""),
    };
    static {
        // Runs once at class initialisation, after the arrays above are built, because static
        // initialisers run in source order. Moved above the arrays, this block would add nulls to
        // the lists.
        iconIdLists.add(ICON_IDS);
        iconNameLists.add(ICON_NAMES);
    }
    /**
     * Linear search over ICON_NAMES. It returns the id paired with the first equal name, or 0 when
     * nothing matches, so the cost grows with the number of names. Callers test for 0 as the
     * no-match value.
     */
    public static int findIconId(String name) {
        for(int i = 0; i < ICON_NAMES.length; i++) {
            // The comparison is case-sensitive. A match that the case-insensitive regex in
            // ImageSpanBuilder finds in different letter case, such as upper case where the table
            // holds lower case, returns 0 here.
            if(ICON_NAMES[i].equals(name)) {
                return ICON_IDS[i];
            }
        }
        return 0;
    }
}
