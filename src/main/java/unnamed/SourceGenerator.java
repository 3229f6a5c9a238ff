/*
 * Looks for request data already in the disk cache by walking the helper's cache keys. For the
 * first key that has a cached file, it tries the file loaders in turn and starts the first one
 * able to decode it. Each call to shouldCancel resumes where the previous one stopped, using
 * loadDataIndex and sourceIdIndex as cursors. Fetch results and failures go to the
 * FetcherReadyCallback tagged as DataSource.DATA_DISK_CACHE, and onComplete cancels the fetch in
 * progress.
 */
package unnamed;

import java.io.File;
import java.util.List;

class SourceGenerator implements ShadowCallback, Callback<Object> {

    private final DecodeHelper<?> helper;

    private final List<ContextOperator> cacheKeys;

    private final FetcherReadyCallback callback;

    private int loadDataIndex;

    /**
     * Starts at -1 so the first pass of shouldCancel moves to key 0.
     */
    private int sourceIdIndex = -1;

    private List<ModelLoader<File, ?>> modelLoaders;

    private File cacheFile;

    /**
     * volatile so a thread calling onComplete or the fetch callbacks sees the latest value written
     * by shouldCancel.
     */
    private volatile LoadData<?> loadData;

    private ContextOperator sourceKey;

    SourceGenerator(List<ContextOperator> cacheKeys, DecodeHelper<?> helper, FetcherReadyCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    SourceGenerator(DecodeHelper<?> helper, FetcherReadyCallback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    @Override
    public void onFailure(Exception e) {
        // loadData must be non-null here, which holds once shouldCancel has started a fetch.
        callback.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void onDataFetcherReady(Object data) {
        // sourceKey is passed both as the key of the data and as the attempted key.
        callback.onDataFetcherReady(sourceKey, data, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onComplete() {
        LoadData<?> current = loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    private boolean hasNextModelLoader() {
        return loadDataIndex < modelLoaders.size();
    }

    @Override
    public boolean shouldCancel() {
        // Returns true as soon as a fetch starts and false when the keys run out. If every
        // remaining loader for the current file fails, this call returns false; the next call
        // finds them used up and moves on to the next key.
        while (true) {
            boolean started = false;
            if (modelLoaders != null && hasNextModelLoader()) {
                loadData = null;
                while (!started && hasNextModelLoader()) {
                    ModelLoader<File, ?> current = modelLoaders.get(loadDataIndex++);
                    loadData = current.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(),
                            helper.getOptions());
                    if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                        loadData.fetcher.loadData(helper.getLoadProviderFactory(), this);
                        started = true;
                    }
                }
                return started;
            }
            // Example: with keys [A, B] and only B cached, the disk cache returns null for A, so
            // the loop moves on, loads B's file and its loaders, and the next iteration tries
            // them.
            sourceIdIndex++;
            if (sourceIdIndex >= cacheKeys.size()) {
                return false;
            }

            ContextOperator sourceId =
                    cacheKeys.get(sourceIdIndex);
            // The disk cache key combines the source key with the request's signature from the
            // helper.
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSourceKey());
            cacheFile = helper.getDiskCache().get(originalKey);
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.getModelFiles(cacheFile);
                loadDataIndex = 0;
            }
        }
    }

}
