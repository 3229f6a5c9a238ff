/*
 * SelectionListener2 that reports no builder as selected and ignores every change.
 */
package unnamed;

public class NoOpMenuListener implements SelectionListener2 {
    @Override
    public boolean isSelected(MenuBuilder builder) {
        return false;
    }

    @Override
    public void applyChange(MenuBuilder builder, boolean active) {
    }
}
