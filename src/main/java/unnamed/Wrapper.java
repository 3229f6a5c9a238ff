/*
 * Holds exactly one non-null object; passing null throws IllegalArgumentException.
 */
package unnamed;

class Wrapper<T> {

    final T wrapped;

    Wrapper(T object) {
        if (object == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }
        wrapped = object;
    }

}
