/*
 * Declares one callback method, onResult, taking an ooO00O0 instance.
 */
package unnamed;

public interface ResultCallback4 {

    void onResult(ooO00O0 menuBuilder);
}
