/*
 * Groups two object pools, each capped at 256 entries, with a fixed 32-slot AnimationState array.
 */
package unnamed;

public class PoolHolder {
    ObjectPool2<oooo0> animators = new BoundedPool<>(256);

    ObjectPool2<AnimationState> pool = new BoundedPool<>(256);
    AnimationState[] slots = new AnimationState[32];

    public PoolHolder() {
    }
}
