/*
 * Function that merges two int values into one int result.
 */
package unnamed;

public interface IntCombiner {
    int combine(int val1, int val2);
}
