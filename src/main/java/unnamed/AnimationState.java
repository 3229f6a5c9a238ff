/*
 * Record that holds a label, a ValueKind, index fields, a progress value, six float values and a
 * growable list of ArrayRow references. addListener and removeListener keep the first
 * listenerCount slots of the listeners array packed and free of duplicates. reset returns the
 * scalar fields to their defaults and empties that list, but it does not clear the values array.
 */
package unnamed;

import java.util.Arrays;

public class AnimationState {
    private String label;
    ValueKind animState;
    public int count = 0;

    public int index = -1;
    int lastIndex = -1;
    public float progress;

    private static int nextId = 1;

    float[] values = new float[6];
    ArrayRow[] listeners = new ArrayRow[8];
    int listenerCount = 0;

    public AnimationState(ValueKind make) {
        this.animState = make;
    }

    public void reset() {
        label = null;
        animState = ValueKind.UNKNOWN;
        count = 0;
        index = -1;
        lastIndex = -1;
        progress = 0;
        listenerCount = 0;
    }

    /**
     * Removes the first slot holding this exact reference by shifting later entries left one
     * place: removing b from [a, b, c] leaves [a, c] and a count of 2. A row that is not present
     * changes nothing.
     */
    void removeListener(ArrayRow listener) {
        for (int i = 0; i < listenerCount; i++) {
            if (listeners[i] == listener) {
                for (int j = 0; j < listenerCount - i - 1; j++) {
                    listeners[i + j] = listeners[i + j + 1];
                }
                listenerCount--;
                return;
            }
        }
    }

    /**
     * Builds the label followed by all six values in brackets, separated by commas.
     */
    String describe() {
        String representation = "" + this + "[";
        for (int i = 0; i < values.length; i++) {
            representation += values[i] + (i < values.length - 1 ? ", " : "] ");
        }
        return representation;
    }

    void clearValues() {
        for (int i = 0; i < 6; i++) {
            values[i] = 0;
        }
    }

    public void setAnimState(ValueKind valueKind) {
        this.animState = valueKind;
    }

    /**
     * The identity check makes a repeated add do nothing; when the array is full its capacity
     * doubles, from 8 to 16 and so on.
     */
    void addListener(ArrayRow row) {
        for (int i = 0; i < listenerCount; i++) {
            if (listeners[i] == row) {
                return;
            }
        }
        if (listenerCount >= listeners.length) {
            listeners = Arrays.copyOf(listeners, listeners.length * 2);
        }
        listeners[listenerCount] = row;
        listenerCount++;
    }

    @Override
    public String toString() {
        return "" + label;
    }
}
