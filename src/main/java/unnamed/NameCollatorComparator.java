/*
 * Orders AppInfoItem objects by versionName using a Collator for the Chinese locale, so strings
 * compare by collation rules rather than by char codes.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import nico.styTool.buff_ext;

public class NameCollatorComparator
        implements Comparator {

    final buff_ext owner;

    public NameCollatorComparator(buff_ext ext1) {
        owner = ext1;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        AppInfoItem ext = (AppInfoItem) obj;
        AppInfoItem ext1 = (AppInfoItem) obj1;
        return compareNames(ext, ext1);
    }

    public int compareNames(AppInfoItem appInfoItem, AppInfoItem appInfoItem1) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        // sortOrder 1 compares first against second for ascending order; any other value swaps the
        // arguments and sorts descending. Collator.getInstance is called on every comparison.
        if (owner.sortOrder == 1) {
            return collator.compare(appInfoItem.versionName, appInfoItem1.versionName);
        }
        return collator.compare(appInfoItem1.versionName, appInfoItem.versionName);
    }
}
