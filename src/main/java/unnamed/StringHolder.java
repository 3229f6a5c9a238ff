/*
 * Mutable holder for one string, which stays null until setValue stores a value.
 */
package unnamed;

public class StringHolder {

    protected String value = null;

    public void setValue(String value) {
        this.value = value;
    }
}
