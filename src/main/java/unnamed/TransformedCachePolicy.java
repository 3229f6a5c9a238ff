/*
 * Cache strategy that caches both data and resources and treats only REMOTE as a remote source.
 */
package unnamed;

class TransformedCachePolicy extends CacheStrategy {
    @Override
    public boolean isDataCacheable() {
        return true;
    }

    @Override
    public boolean isResourceCacheable() {
        return true;
    }

    @Override
    public boolean isRemoteSource(DataSource dataSource) {
        return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean shouldCache(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        // Because && binds before ||, this is true only for TRANSFORMED encoding with either a
        // LOCAL source or DATA_DISK_CACHE from an alternate key. REMOTE with TRANSFORMED gives
        // false.
        return (isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
    }
}
