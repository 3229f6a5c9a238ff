/*
 * Mutable position and loading flags; reset returns position to 0 and clears all three flags.
 */
package unnamed;

public class ScrollState2 {
    public int position;
    public boolean loading;
    public boolean hasMore;
    public boolean refreshing;

    public void reset() {
        this.position = 0;
        this.loading = false;
        this.hasMore = false;
        this.refreshing = false;
    }
}
