/*
 * Contract offering two refresh operations, refreshAll and refresh, for implementers to define.
 */
package unnamed;

public interface Refreshable {

    void refreshAll();

    void refresh();
}
