/*
 * Orders FileItems by getSize ascending.
 */
package unnamed;

import java.util.Comparator;

public class ItemValueComparator implements Comparator {

    @Override
    public int compare(Object p1, Object p2) {
        return compareItems((FileItem)p1, (FileItem)p2);
    }

    public int compareItems(FileItem p1, FileItem p2) {
    	// The difference is reduced to its sign: sizes 10 and 3 give diff 7 and return 1.
    	int diff = p1.getSize() - p2.getSize();
        if (diff < 0) {
            return -1;
        } else if (diff > 0) {
            return 1;
        } else {
            return 0;
        }
    }

}
