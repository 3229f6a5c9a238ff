/*
 * Holds a title and a value as two mutable strings. Both stay null until set, and neither setter
 * checks its input.
 */
package unnamed;

public class ItemData2 {
    private String title;
    private String value;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
