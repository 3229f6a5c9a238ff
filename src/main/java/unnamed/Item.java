/*
 * Empty marker type; ItemSourceListener delivers its results as Item values.
 */
package unnamed;

public interface Item {
}
