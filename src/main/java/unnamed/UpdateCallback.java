/*
 * Range-change callback whose methods all default to no-ops; the payload form of onChanged
 * forwards to the two-argument form, dropping the payload.
 */
package unnamed;

public abstract class UpdateCallback {

    public void onInserted(int positionStart, int itemCount) {}

    public void onChanged() {}

    public void onChanged(int positionStart, int itemCount) {}

    public void onMoved(int fromPosition, int toPosition, int itemCount) {}

    public void onChanged(int positionStart, int itemCount, Object payload) {
        onChanged(positionStart, itemCount);
    }

    public void onRemoved(int positionStart, int itemCount) {}
}
