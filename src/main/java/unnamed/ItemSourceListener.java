/*
 * Callback that is handed an Item result through onItemReady.
 */
package unnamed;

public interface ItemSourceListener {
    void onItemReady(Item result);
}
