/*
 * Stand-in for rx's Subscription, under the name the app gives it: a pending Bmob callback
 * that can still be called off.
 */
package unnamed;

public interface Unsubscribable {

    void unsubscribe();
}
