/*
 * Declares callbacks to bind a CheckableMenuItem at a position, report emptiness and return the
 * item data.
 */
package unnamed;

public interface ItemCallback {

    void bindItem(CheckableMenuItem checkableMenuItem, int position);

    boolean isEmpty();

    CheckableMenuItem getItemData();
}
