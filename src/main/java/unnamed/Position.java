/*
 * Holds a running total and a count; the Marker2 argument is never used.
 */
package unnamed;

public class Position {
    private Position() {
    }

    public Position(Marker2 marker) {
        this();
    }

    public long total;
    public int count;
}
