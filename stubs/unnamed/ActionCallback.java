/*
 * Stand-in for rx's one-argument action (Action1), under the name the app gives it: what
 * the Bmob stand-in's observable hands its result or its error to.
 */
package unnamed;

public interface ActionCallback {

    void call(Object value);
}
