/*
 * Callback receiving a chosen item's position together with its name.
 */
package unnamed;

public interface ItemSelectionListener2 {
    void onItemSelected(int position, String name);
}
