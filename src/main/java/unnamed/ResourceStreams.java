/*
 * Opens a class-path resource, resolved relative to this class's package, and wraps it in a
 * BufferedInputStream.
 */
package unnamed;

import java.io.BufferedInputStream;

class ResourceStreams {
    static BufferedInputStream openResource(String resourceName) {
        return new BufferedInputStream(ResourceStreams.class.getResourceAsStream(resourceName));
    }
}
