/*
 * Caching policy that keeps raw data but never resources, and never approves caching a result.
 */
package unnamed;

class CacheDataOnly extends CacheStrategy {
    @Override
    public boolean isDataCacheable() {
        return true;
    }

    @Override
    public boolean isResourceCacheable() {
        return false;
    }

    @Override
    public boolean isRemoteSource(DataSource dataSource) {
        // Any source other than DATA_DISK_CACHE or MEMORY_CACHE counts as remote, so REMOTE and
        // RESOURCE_DISK_CACHE both give true.
        return dataSource!=DataSource.DATA_DISK_CACHE&&dataSource!=DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean shouldCache(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return false;
    }
}
