package unnamed;

/** The order in which ImageLoader2 takes its queued loads: first in first, or last in first. */
public enum LoadOrder {
    FIFO,
    LIFO
}
