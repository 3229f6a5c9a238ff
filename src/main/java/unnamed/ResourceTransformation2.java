/*
 * Transformation that passes each resource, together with the stored DataSource, to the engine's
 * wrap and returns the result.
 */
package unnamed;

final class ResourceTransformation2<Z> implements ResourceTransformation<Z> {

  final Engine engine;
  private final DataSource key;

  ResourceTransformation2(Engine engine, DataSource key) {
    this.engine = engine;
    this.key = key;
  }


  /**
   * The raw Engine type makes wrap's result unchecked.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Resource<Z> transform(Resource<Z> resource) {
    return engine.wrap(key,resource);
  }

}
