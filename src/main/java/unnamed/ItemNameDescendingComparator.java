/*
 * Orders FileItems by name descending by negating the case-sensitive compareTo, unlike
 * ItemNameComparator, which ignores case.
 */
package unnamed;

import java.util.Comparator;

public class ItemNameDescendingComparator implements Comparator {
	
	@Override
	public int compare(Object p1, Object p2) {
        return compareItems((FileItem)p1, (FileItem)p2);
    }

    public int compareItems(FileItem p1, FileItem p2) {
        return -p1.getName().compareTo(p2.getName());
    }	
	
}
