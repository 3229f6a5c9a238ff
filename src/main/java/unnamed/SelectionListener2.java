/*
 * Declares callbacks to apply a selection change to an ooO00O0 and to ask whether one is selected.
 */
package unnamed;

public interface SelectionListener2 {

    void applyChange(ooO00O0 menuBuilder, boolean selected);

    boolean isSelected(ooO00O0 menuBuilder);
}
