/*
 * Orders AppInfoItem objects by dataSize, reading the direction from the owning buff_ext's
 * sortOrder on every comparison.
 */
package unnamed;

import java.util.Comparator;

import nico.styTool.buff_ext;

public class ValueComparator implements Comparator {

    final buff_ext owner;

    public ValueComparator(buff_ext ext1) {
        owner = ext1;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        AppInfoItem ext = (AppInfoItem) obj;
        AppInfoItem ext1 = (AppInfoItem) obj1;
        return compareValues(ext, ext1);
    }

    public int compareValues(AppInfoItem appInfoItem, AppInfoItem appInfoItem1) {
        // With sortOrder 1, sizes 10 and 20 give -1, putting the smaller first; sortOrder -1 puts
        // the larger first.
        if (appInfoItem1.dataSize > appInfoItem.dataSize) {
            return owner.sortOrder * -1;
        } else if (appInfoItem1.dataSize == appInfoItem.dataSize) {
            return 0;
        } else {
            return owner.sortOrder;
        }
    }
}
