/*
 * Declares a transform from a context, a resource and target width and height to a resource of the
 * same type.
 */
package unnamed;

import android.content.Context;

public interface ContextTransformer<T> extends ContextOperator {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
