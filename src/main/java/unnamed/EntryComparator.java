/*
 * Orders ItemData2 entries by title. A title equal to one decoded marker string is placed first,
 * and the rest follow natural String order.
 */
package unnamed;

import java.util.Comparator;

public class EntryComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareEntries((ItemData2) o1, (ItemData2) o2);
    }

    public int compareEntries(ItemData2 a, ItemData2 b) {
        // When a's title equals the marker, a sorts first whatever b is. A null title throws
        // NullPointerException here.
        if (a.getTitle().equals(StringDecoder.decode(new byte[0], ""))) {
            return -1;
        }
        if (a.getTitle().equals(StringDecoder.decode(new byte[0], ""))) {
            return 1;
        }
        // When only b carries the marker, b sorts first.
        if (b.getTitle().equals(StringDecoder.decode(new byte[0], ""))) {
            return 1;
        }
        return a.getTitle().compareTo(b.getTitle());
    }
}
