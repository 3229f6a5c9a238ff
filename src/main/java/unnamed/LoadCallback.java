/*
 * Receives the outcome of a load: a ready resource with its source, a failure, or engine
 * completion.
 */
package unnamed;

interface LoadCallback<R> {

    void onResourceReady(Resource<R> resource, DataSource dataSource);

    void onLoadFailed(DecodeException e);

    void onEngineFinished(Engine<?> engine);

}
