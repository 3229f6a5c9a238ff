/*
 * pinyin4j's character table (its ChineseToPinyinResource, package-private there) under the name that the pinyin
 * helpers use: hands on to the real pinyin4j from Maven Central, whose readings come as "zhong1", "lu:4".
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;

public class TableLookupSource {
    private static final TableLookupSource INSTANCE = new TableLookupSource();

    public static TableLookupSource getInstance() {
        return INSTANCE;
    }

    public String[] getPinyinArray(char c) {
        return PinyinHelper.toHanyuPinyinStringArray(c);
    }
}
