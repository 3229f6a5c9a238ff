/*
 * Abstract caching policy answered through four yes/no questions. The static fields hold one
 * shared instance of each concrete policy, created when the class is first loaded.
 */
package unnamed;

public abstract class CacheStrategy {
    public static final CacheStrategy ALL = new CacheAll();
    public static final CacheStrategy NONE = new CacheNone();
    /**
     * 只缓存原始data
     */
    public static final CacheStrategy DATA = new CacheDataOnly();
    /**
     * 只缓存转换后的resource
     */
    public static final CacheStrategy RESOURCE = new CacheResourceOnly();
    public static final CacheStrategy AUTOMATIC = new TransformedCachePolicy();



    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    /**
     * Decided per DataSource by each policy; CacheNone and CacheResourceOnly return false whatever
     * the argument.
     */
    public abstract boolean isRemoteSource(DataSource dataSource);

    public abstract boolean shouldCache(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy);

}
