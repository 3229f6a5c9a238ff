/*
 * Orders FileItem objects by name in descending order, ignoring case, by negating
 * compareToIgnoreCase; objects of any other type cause a ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ReverseTitleComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTitles((FileItem) lhs, (FileItem) rhs);
    }

    public int compareTitles(FileItem lhs, FileItem rhs) {
        return -lhs.getName().compareToIgnoreCase(rhs.getName());
    }
}
