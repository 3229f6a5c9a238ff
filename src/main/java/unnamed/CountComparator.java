/*
 * Orders AppInfoItem objects by installSize, reading the direction from the owning buff_ext's
 * sortOrder at each comparison.
 */
package unnamed;

import java.util.Comparator;

import nico.styTool.buff_ext;

public class CountComparator implements  Comparator  {

    final buff_ext owner;

    public CountComparator(buff_ext ext1) {
        owner = ext1;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        AppInfoItem ext = (AppInfoItem) obj;
        AppInfoItem ext1 = (AppInfoItem) obj1;
        return compareCounts(ext, ext1);
    }

    public int compareCounts(AppInfoItem appInfoItem, AppInfoItem appInfoItem1) {
        // With sortOrder 1, sizes 10 and 20 give -1, so the smaller sorts first; sortOrder -1
        // reverses that.
        if (appInfoItem1.installSize > appInfoItem.installSize) {
            return owner.sortOrder * -1;
        } else if (appInfoItem1.installSize == appInfoItem.installSize) {
            return 0;
        }else return owner.sortOrder;
    }
}
