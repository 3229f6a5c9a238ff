/*
 * Marker interface with no methods, held by ImageListAdapter2 as its selectionCallback.
 */
package unnamed;

public interface SelectionCallback {
}
