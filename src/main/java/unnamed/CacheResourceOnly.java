/*
 * Caching policy that keeps transformed resources but not raw data, and reports no source as
 * remote.
 */
package unnamed;

class CacheResourceOnly extends CacheStrategy {
    /**
     * 不缓存
     */
    @Override
    public boolean isDataCacheable() {
        return false;
    }

    /**
     * 缓存
     */
    @Override
    public boolean isResourceCacheable() {
        return true;
    }

    @Override
    public boolean isRemoteSource(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean shouldCache(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        // Same rule as CacheAll: true unless the source is RESOURCE_DISK_CACHE or MEMORY_CACHE,
        // and the key and encode arguments are ignored.
        return dataSource!=DataSource.RESOURCE_DISK_CACHE&&dataSource!=DataSource.MEMORY_CACHE;
    }
}
