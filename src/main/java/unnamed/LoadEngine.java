/*
 * Resolves load requests on the main thread. It looks first in the active-resource set, then in
 * the memory cache, then for a running job with the same key, and only then starts a new job. A
 * finished, cacheable resource enters the active set. When a resource is released it moves back to
 * the memory cache or is recycled, and evictions from that cache are recycled too. The engine
 * registers itself as listener on the active set and on the cache so that these transitions reach
 * it.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

public class LoadEngine implements EngineJobListener, ResourceRemovedListener, ResourceListener {
    private final Cache cache;
    private final LazyDiskCacheProvider diskCacheProvider;
    private final ActiveResources activeResources;
    private final KeyFactory keyFactory;
    private final EngineJobs jobs;
    private final JobFactory jobFactory;
    private final RequestFactory requestFactory;
    private final ResourceRecycler resourceRecycler;


    /**
     * Moves a memory-cached resource into the active set: it is taken out of the cache, acquired
     * for the caller and activated, rather than being held in both places. Returns null when
     * memory caching is off or the key is absent.
     */
    private EngineResource<?> loadFromCache(ContextOperator key, boolean isMemoryCacheable) {
        if (!isMemoryCacheable) {
            return null;
        }
        EngineResource<?> cached = getFromCache(key);
        if (cached != null) {
            cached.acquire();
            activeResources.activate(key, cached);
        }
        return cached;
    }


    /**
     * Each null collaborator is replaced by a default built here. The engine then registers itself
     * as listener on the active set and on the cache, so releases and evictions call back into it.
     */
    LoadEngine(Cache cache, CacheFactory cacheFactory, TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor animationExecutor, TaskExecutor unlimitedExecutor, EngineJobs jobs, KeyFactory keyFactory, ActiveResources activeResources, JobFactory jobFactory, RequestFactory requestFactory, ResourceRecycler resourceRecycler, boolean isActiveResourceCacheEnabled) {
        this.cache = cache;
        this.diskCacheProvider = new LazyDiskCacheProvider(cacheFactory);
        this.activeResources = activeResources == null ? new ActiveResources(isActiveResourceCacheEnabled) : activeResources;
        this.activeResources.setListener(this);
        this.keyFactory = keyFactory == null ? new KeyFactory() : keyFactory;
        this.jobs = jobs == null ? new EngineJobs() : jobs;
        // The default job factory receives this engine, which implements the job callbacks below.
        this.jobFactory = jobFactory == null ? new JobFactory(diskCacheExecutor, sourceExecutor, animationExecutor, unlimitedExecutor, this) : jobFactory;
        // The default request factory shares the lazy disk cache provider created above, so that
        // assignment must come first.
        this.requestFactory = requestFactory == null ? new RequestFactory(this.diskCacheProvider) : requestFactory;
        this.resourceRecycler = resourceRecycler == null ? new ResourceRecycler() : resourceRecycler;
        this.cache.setResourceRemovedListener(this);
    }

    /**
     * Public entry point that leaves every optional collaborator to its default.
     */
    public LoadEngine(Cache cache, CacheFactory cacheFactory, TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor animationExecutor, TaskExecutor unlimitedExecutor, boolean isActiveResourceCacheEnabled) {
        this(cache, cacheFactory, diskCacheExecutor, sourceExecutor, animationExecutor, unlimitedExecutor, null, null, null, null, null, null, isActiveResourceCacheEnabled);
    }

    private EngineResource<?> getFromCache(ContextOperator key) {
        // The lookup uses remove rather than a plain read, so a hit leaves the memory cache as it
        // is handed out.
        Resource<?> cached = cache.remove(key);
        if (cached == null) {
            return null;
        } else if (cached instanceof EngineResource) {
            return (EngineResource<?>) cached;
        } else {
            // A plain Resource from the cache is wrapped in an EngineResource so it can be
            // acquired and released like the others.
            return new EngineResource<>(cached, true, true);
        }
    }

    /**
     * Returns the resource already in use for the key, acquired once more for the new caller.
     * Returns null when memory caching is off or nothing is active.
     */
    private EngineResource<?> getActiveResource(ContextOperator key, boolean isMemoryCacheable) {
        if (!isMemoryCacheable) {
            return null;
        } else {
            EngineResource<?> active = activeResources.get(key);
            if (active != null) {
                active.acquire();
            }

            return active;
        }
    }


    /**
     * Writes a verbose line with the milliseconds elapsed since startTime and the key.
     */
    private static void logTiming(String message, long startTime, ContextOperator key) {
        Log.v("Engine", message + "" + LogTime.getElapsedMillis(startTime) + "ms, key: " + key);
    }

    @Override
    public void onResourceRemoved(Resource<?> resource) {
        // Runs when the memory cache drops a resource, which is then passed to the recycler.
        Util.assertMainThread();
        resourceRecycler.recycle(resource);
    }

    /**
     * Returns null when the result came straight from memory and the callback has already run.
     * Otherwise it returns a LoadStatus that ties the callback to the job it joined or started.
     */
    public <R> LoadStatus load(GlideContext glide, Object model, ContextOperator signature, int width, int height, Class<?> resourceClass, Class<R> transcodeClass, Priority priority, CacheStrategy diskCacheStrategy, Map<Class<?>, ContextTransformer<?>> transformations, boolean isTransformationRequired, boolean isScaleOnly, Options options, boolean isMemoryCacheable, boolean useUnlimitedSourceExecutor, boolean useAnimationPool, boolean onlyRetrieveFromCache, ResourceCallback callback) {
        Util.assertMainThread();
        long startTime = LogTime.getLogTime();
        // The key is built from the model, signature, size, transformations, resource and
        // transcode classes and options. Every lookup below uses it.
        EngineKey key = keyFactory.build(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
        EngineResource<?> active = getActiveResource(key, isMemoryCacheable);
        if (active != null) {
            callback.onResourceReady(active, DataSource.MEMORY_CACHE);
            // Level 2 is Log.VERBOSE, so timing is logged only when verbose logging is on for the
            // Engine tag.
            if (Log.isLoggable("Engine", 2)) {
                logTiming("Loaded resource from active resources", startTime, key);
            }

            return null;
        } else {
            EngineResource<?> cached = loadFromCache(key, isMemoryCacheable);
            if (cached != null) {
                callback.onResourceReady(cached, DataSource.MEMORY_CACHE);
                if (Log.isLoggable("Engine", 2)) {
                    logTiming("Loaded resource from cache", startTime, key);
                }

                return null;
            } else {
                // A running job for the same key is shared: the new callback is added to it, so
                // one load serves both requests.
                EngineJob<?> existing = jobs.get(key, onlyRetrieveFromCache);
                if (existing != null) {
                    existing.addCallback(callback);
                    if (Log.isLoggable("Engine", 2)) {
                        logTiming("Added to existing load", startTime, key);
                    }

                    return new LoadStatus(callback, existing);
                } else {
                    EngineJob<?> job = this.jobFactory.build(key, isMemoryCacheable, useUnlimitedSourceExecutor, useAnimationPool, onlyRetrieveFromCache);
                    EngineRequest<R> runnable = requestFactory.build(glide, model, key, signature, width, height, resourceClass, transcodeClass, priority, diskCacheStrategy, transformations, isTransformationRequired, isScaleOnly, onlyRetrieveFromCache, options, job);
                    // The job is registered before it starts, so an identical request arriving
                    // before it finishes finds it in the lookup above.
                    jobs.put(key, job);
                    job.addCallback(callback);
                    job.start(runnable);
                    if (Log.isLoggable("Engine", 2)) {
                        logTiming("Started new load", startTime, key);
                    }

                    return new LoadStatus(callback, job);
                }
            }
        }
    }

    /**
     * Only an EngineResource can be released; any other Resource type throws
     * IllegalArgumentException.
     */
    public void release(Resource<?> resource) {
        Util.assertMainThread();
        if (resource instanceof EngineResource) {
            ((EngineResource<?>) resource).release();
        } else {
            throw new IllegalArgumentException("Cannot release anything but an EngineResource");
        }
    }

    @Override
    public void onEngineJobCancelled(EngineJob<?> job, ContextOperator key) {
        Util.assertMainThread();
        // Drops the cancelled job from the job map under its key.
        jobs.removeIfCurrent(key, job);
    }

    @Override
    public void onEngineJobComplete(EngineJob<?> job, ContextOperator key, EngineResource<?> resource) {
        Util.assertMainThread();
        // With a null resource only the job removal below runs.
        if (resource != null) {
            // The engine becomes the resource's listener, so its final release comes back to
            // onResourceReleased.
            resource.setResourceListener(key, this);
            // A resource that is not cacheable is not placed in the active set.
            if (resource.isCacheable()) {
                activeResources.activate(key, resource);
            }
        }

        jobs.removeIfCurrent(key, job);
    }

    @Override
    public void onResourceReleased(ContextOperator key, EngineResource<?> resource) {
        Util.assertMainThread();
        // The released resource leaves the active set. It then either returns to the memory cache
        // for reuse or, if it is not cacheable, goes to the recycler.
        activeResources.deactivate(key);
        if (resource.isCacheable()) {
            cache.put(key, resource);
        } else {
            resourceRecycler.recycle(resource);
        }

    }
}
