/*
 * Callback that receives one ViewHolder3 to act on.
 */
package unnamed;

public interface HolderConsumer {
    void accept(ViewHolder3 viewHolder);
}
