/*
 * Predicate that decides whether a checkable menu item is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(CheckableMenuItem item);
}
