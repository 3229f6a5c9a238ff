package unnamed;

/**
 * A bit set of variable size; bits at index 64 and above live in a chained instance.
 */
class ChainedBitSet {

    ChainedBitSet next;

    long bits = 0;

    /**
     * Ensures that the next ChainedBitSet instance is initialized.
     */
    private void ensureNext() {
        if (next == null) {
            next = new ChainedBitSet();
        }
    }

    /**
     * Sets the bit at the specified index to {@code false}.
     * @param i the bit index
     */
    void clear(int i) {
        if (i >= Long.SIZE) {
            if (next != null) {
                next.clear(i - Long.SIZE);
            }
        } else {
            bits &= ~(1L << i);
        }
    }

    /**
     * Removes the bit at the specified index.
     * @param i the bit index
     */
    boolean removeAt(int i) {
        if (i >= Long.SIZE) {
            ensureNext();
            return next.removeAt(i - Long.SIZE);
        } else {
            final long mask = (1L << i);
            final boolean value = (bits & mask) != 0L;

            bits &= ~mask;
            bits = (bits & (mask - 1)) | Long.rotateRight(bits & ~(mask - 1), 1);

            if (next != null) {
                if (next.get(0)) {
                    set(Long.SIZE - 1);
                }
                next.removeAt(0);
            }
            return value;
        }
    }

    /**
     * Returns the number of bits set to {@code true} that precede the specified
     * bit index.
     * @param i the bit index
     * @return the number of preceding bits set to {@code true}
     */
    int rank(int i) {
        if (next == null) {
            if (i >= Long.SIZE) {
                return Long.bitCount(bits);
            } else {
                final long mask = (1L << i) - 1;
                return Long.bitCount(bits & mask);
            }
        } else {
            if (i < Long.SIZE) {
                final long mask = (1L << i) - 1;
                return Long.bitCount(bits & mask);
            } else {
                return next.rank(i - Long.SIZE) + Long.bitCount(bits);
            }
        }
    }

    /**
     * Sets all of the bits in this ChainedBitSet to {@code false}.
     */
    void reset() {
        bits = 0;
        if (next != null) {
            next.reset();
        }
    }

    /**
     * Sets the bit at the specified index to {@code true}.
     * @param i the bit index
     */
    void set(int i) {
        if (i >= Long.SIZE) {
            ensureNext();
            next.set(i - Long.SIZE);
        } else {
            bits |= (1L << i);
        }
    }

    /**
     * Inserts a new bit at the specified index whose value is the specified
     * {@code boolean} value.
     * @param i the bit index
     * @param value the boolean value
     */
    void insert(int i, boolean value) {
        if (i >= Long.SIZE) {
            ensureNext();
            next.insert(i - Long.SIZE, value);
        } else {
            final boolean lastBit = (bits & 0x8000000000000000L) != 0;
            final long mask = (1L << i) - 1;

            bits = (bits & mask) | ((bits & ~mask) << 1);
            if (value) {
                set(i);
            } else {
                clear(i);
            }
            if (lastBit || next != null) {
                ensureNext();
                next.insert(0, lastBit);
            }
        }
    }

    /**
     * Returns the value of the bit at the specified index.
     * @param i the bit index
     * @return the bit's value
     */
    boolean get(int i) {
        if (i >= Long.SIZE) {
            ensureNext();
            return next.get(i - Long.SIZE);
        } else {
            return (bits & (1L << i)) != 0;
        }
    }

    @Override
    public String toString() {
        if (next == null) {
            return Long.toBinaryString(bits);
        } else {
            return next.toString() + "xx" + Long.toBinaryString(bits);
        }
    }
}
