/*
 * Holds the settings of one load request and answers questions about it from the registry of the
 * supplied GlideComponents. init stores the model, size, classes, keys and options. getLoadData
 * and getCacheKeys then lazily build lists that stay cached until reset. reset nulls the
 * components and model, so init has to run again before any getter that reads them.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DecodeHelper<Transcode> {

    /**
     * Built once per request by getLoadData; loadDataListInitialized marks it as valid.
     */
    private final List<LoadData<?>> loadData = new ArrayList<>();

    private GlideComponents glideComponents;

    private Object model;

    private int width;

    private int height;

    private Class<?> resourceClass;

    private CacheStrategy options;

    private Class<Transcode> transcodeClass;

    private LoadProviderFactory loaderFactory;

    private ChildSubscriber diskCacheStrategy;

    private boolean onlyRetrieveFromCache;

    private Provider glideContext;

    private ContextOperator sourceKey;

    private Map<Class<?>, ContextTransformer<?>> transformations;

    private boolean missingTransformationFatal;

    private boolean loadDataListInitialized;

    private boolean transformedKeysCached;

    /**
     * Distinct source and alternate keys gathered by getCacheKeys, cached while
     * transformedKeysCached is true.
     */
    private final List<ContextOperator> transformedKeys = new ArrayList<ContextOperator>();

    /**
     * Only copies the arguments; nothing is built until a getter needs it. The CacheStrategy
     * argument goes to options and is returned by getDiskCacheStrategy, while the ChildSubscriber
     * diskCacheStrategy1 goes to the diskCacheStrategy field and is returned by getOptions.
     */
    @SuppressWarnings("unchecked")
    <R> void init(GlideComponents glideComponents,
                  Object model,
                  ContextOperator signature,
                  int width,
                  int height,
                  CacheStrategy diskCacheStrategy,
                  Class<?> resourceClass,
                  Class<R> transcodeClass,
                  LoadProviderFactory loaderFactory,
                  ChildSubscriber diskCacheStrategy1,
                  Map<Class<?>, ContextTransformer<?>> transformations,
                  boolean missingTransformationFatal,
                  boolean onlyRetrieveFromCache,
                  Provider glideContext) {
        this.glideComponents = glideComponents;
        this.model = model;
        this.sourceKey = signature;
        this.width = width;
        this.height = height;
        this.options = diskCacheStrategy;
        this.resourceClass = resourceClass;
        this.glideContext = glideContext;
        // The cast is unchecked; R and Transcode must be the same type for getLoadPath and
        // getTranscodeClass to agree.
        this.transcodeClass = (Class<Transcode>) transcodeClass;
        this.loaderFactory = loaderFactory;
        this.diskCacheStrategy = diskCacheStrategy1;
        this.transformations = transformations;
        this.missingTransformationFatal = missingTransformationFatal;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
    }

    boolean isOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    boolean isSourceEncoderAvailable(Resource<?> resource) {
        return glideComponents.getRegistry().isResourceEncoderAvailable(resource);
    }

    boolean hasLoadPath(Class<?> dataClass) {
        // A null load path from the registry means this data class cannot be decoded into the
        // requested resource and transcode classes.
        return getLoadPath(dataClass) != null;
    }

    <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        return glideComponents.getRegistry().getLoadPath(dataClass,
                resourceClass, transcodeClass);
    }

    /**
     * width, height, glideContext and the flags are left as they are and only replaced by the next
     * init.
     */
    void reset() {
        glideComponents = null;
        model = null;
        sourceKey = null;
        resourceClass = null;
        transcodeClass = null;
        options = null;
        loaderFactory = null;
        diskCacheStrategy = null;
        transformations = null;

        loadData.clear();
        loadDataListInitialized = false;
        transformedKeys.clear();
        transformedKeysCached = false;
    }

    boolean hasKeyLoadData(ContextOperator key) {
        // Builds the load data first if needed, then reports whether any entry's source key equals
        // the given key.
        List<LoadData<?>> currentLoadData = getLoadData();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = currentLoadData.size(); i < size; i++) {
            if (currentLoadData.get(i).sourceKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    List<ContextOperator> getCacheKeys() {
        // Keys are collected in load data order, each source key followed by its alternates, with
        // duplicates skipped by equals: two entries with source key A, alternates [B] and [A],
        // give [A, B].
        if (!transformedKeysCached) {
            transformedKeysCached = true;
            transformedKeys.clear();
            List<LoadData<?>> loadData = getLoadData();
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = loadData.size(); i < size; i++) {
                LoadData<?> current = loadData.get(i);
                if (!transformedKeys.contains(current.sourceKey)) {
                    transformedKeys.add(current.sourceKey);
                }
                for (int j = 0; j < current.alternateKeys.size(); j++) {
                    if (!transformedKeys.contains(current.alternateKeys.get(j))) {
                        transformedKeys.add(current.alternateKeys.get(j));
                    }
                }
            }
        }
        // The returned list is the cached field itself, so callers see it cleared on reset.
        return transformedKeys;
    }

    Class<?> getTranscodeClass() {
        return transcodeClass;
    }

    List<Class<?>> getRegisteredResourceClasses() {
        return glideComponents.getRegistry()
                .getRegisteredResourceClasses(
                        model.getClass(),
                        resourceClass,
                        transcodeClass);
    }

    CacheStrategy getDiskCacheStrategy() {
        return options;
    }

    LoadProviderFactory getLoadProviderFactory() {
        return loaderFactory;
    }

    DiskCache getDiskCache() {
        return glideContext.getDiskCache();
    }

    Class<?> getModelClass() {
        return model.getClass();
    }

    List<LoadData<?>> getLoadData() {
        // Each model loader the registry offers for the model builds load data at the stored size
        // with the ChildSubscriber options; loaders returning null are skipped, so the list may be
        // shorter than the loader list or empty.
        if (!loadDataListInitialized) {
            loadDataListInitialized = true;
            loadData.clear();
            List<ModelLoader<Object, ?>> modelLoaders = glideComponents.getRegistry().getModelLoaders(model);
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = modelLoaders.size(); i < size; i++) {
                ModelLoader<Object, ?> current = modelLoaders.get(i);
                LoadData<?> built =
                        current.buildLoadData(model, width, height, diskCacheStrategy);
                if (built != null) {
                    this.loadData.add(built);
                }
            }
        }
        return loadData;
    }

    List<ModelLoader<File, ?>> getModelFiles(File file) {
        return glideComponents.getRegistry().getModelLoaders(file);
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    <Data> Encoder<Data> getRewinder(Data data) {
        return glideComponents.getRegistry().getRewinder(data);
    }

    ContextOperator getSourceKey() {
        return sourceKey;
    }

    @SuppressWarnings("unchecked")
    <Z> ContextTransformer<Z> getTransformation(Class<Z> resourceClass) {
        // Lookup is by exact class first, then by the first entry whose key is a superclass or
        // interface of the requested class, in the map's iteration order.
        ContextTransformer<Z> transformed = (ContextTransformer<Z>) transformations.get(resourceClass);
        if (transformed == null) {
            for (Map.Entry<Class<?>, ContextTransformer<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    transformed = (ContextTransformer<Z>) entry.getValue();
                    break;
                }
            }
        }

        if (transformed == null) {
            // The exception is thrown only when no transformations were supplied at all and
            // missingTransformationFatal is set; otherwise an unmatched class gets
            // NoTransformation.
            if (transformations.isEmpty() && missingTransformationFatal) {
                throw new IllegalArgumentException(
                        "Missing transformation for " + resourceClass + ". If you wish to"
                                + " ignore unknown resource types, use the optional transformation methods.");
            } else {
                transformed = NoTransformation.get();
            }
        }
        return transformed;
    }

    <Z> SubscriberOperator<Z> getEncoder(Resource<Z> toEncode) {
        return glideComponents.getRegistry().getResultEncoder(toEncode);
    }

    ChildSubscriber getOptions() {
        return diskCacheStrategy;
    }

    EncoderRegistry getEncoderRegistry() {
        return glideComponents.getEncoderRegistry();
    }
}
