/*
 * Keyed store of CacheEntry objects that can be read, written and emptied.
 */
package unnamed;

public interface CacheStore {

    void clear();

    CacheEntry get(String str);

    void put(String str, CacheEntry entry);

}
