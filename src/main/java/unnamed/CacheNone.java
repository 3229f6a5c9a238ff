/*
 * Caching policy that answers false to every question, so nothing is cached and no source counts
 * as remote.
 */
package unnamed;

class CacheNone extends CacheStrategy {
    /**
     * 不缓存
     */
    @Override
    public boolean isDataCacheable() {
        return false;
    }

    /**
     * 不缓存
     */
    @Override
    public boolean isResourceCacheable() {
        return false;
    }

    @Override
    public boolean isRemoteSource(DataSource dataSource) {
        return false;
    }

    /**
     * False for every combination of arguments.
     */
    @Override
    public boolean shouldCache(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return false;
    }
}
