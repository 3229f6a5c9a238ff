/*
 * Holds the old and new ViewHolder3 for one item change together with its from and to coordinates;
 * AddAnimatorListener reads oldHolder from it.
 */
package unnamed;

class ChangeInfo {
    public ViewHolder3 oldHolder;
    public ViewHolder3 newHolder;
    public int fromX, fromY, toX, toY;

    private ChangeInfo(ViewHolder3 oldHolder, ViewHolder3 newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }

    /**
     * Delegates to the private two-holder constructor, then stores the four positions, so every
     * instance built here has both holders and coordinates set.
     */
    ChangeInfo(ViewHolder3 oldHolder, ViewHolder3 newHolder,
               int fromX, int fromY, int toX, int toY) {
        this(oldHolder, newHolder);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public String toString() {
        return "ChangeInfo{"
                + "oldHolder=" + oldHolder
                + ", newHolder=" + newHolder
                + ", fromX=" + fromX
                + ", fromY=" + fromY
                + "" + toX
                + "" + toY
                + '}';
    }
}
