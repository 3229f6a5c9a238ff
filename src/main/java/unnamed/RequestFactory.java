/*
 * Hands out EngineRequest objects taken from a thread-safe pool, each initialised for one load and
 * numbered with a running counter.
 */
package unnamed;

import java.util.Map;

class RequestFactory {
    final DiskCacheProvider diskCacheProvider;
    private int requestCount;
    /**
     * The pool is built with a size argument of 150, and its PoolFactory is given this request
     * factory.
     */
    final ObjectPool<EngineRequest<?>> pool = FactoryPools.threadSafe(150, new PoolFactory(this));

    RequestFactory(DiskCacheProvider diskCacheProvider) {
        this.diskCacheProvider = diskCacheProvider;
    }

    @SuppressWarnings("unchecked")
    <R> EngineRequest<R> build(GlideContext glide, Object model, EngineKey key, ContextOperator signature, int width, int height, Class<?> resourceClass, Class<R> transcodeClass, Priority priority, CacheStrategy diskCacheStrategy, Map<Class<?>, ContextTransformer<?>> transformations, boolean isTransformationRequired, boolean isScaleOnly, boolean onlyRetrieveFromCache, Options options, LoadCallback<R> callback) {
        // requestCount++ passes the current count and then increments it, so the first request
        // gets 0 and the next gets 1. The pooled object is checked for null before init.
        return Preconditions.checkNotNull((EngineRequest<R>) pool.acquire()).init(glide, model, key, signature, width, height, resourceClass, transcodeClass, priority, diskCacheStrategy, transformations, isTransformationRequired, isScaleOnly, onlyRetrieveFromCache, options, callback, requestCount++);
    }
}
