/*
 * Generic transformation that takes a Resource and returns a Resource of the same type.
 */
package unnamed;

interface ResourceTransformation<ResourceType> {
    Resource<ResourceType> transform(Resource<ResourceType> draw);
}
