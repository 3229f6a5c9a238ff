/*
 * Provides enum-style constants: two shared instances, UPPERCASE and LOWERCASE, each holding its
 * own name string. The protected constructor limits new instances to subclasses and this package.
 */
package unnamed;

public class TextTransform {
    protected String value;

    protected TextTransform(String value) {
        this.setValue(value);
    }

    protected void setValue(String value) {
        this.value = value;
    }

    public static final TextTransform UPPERCASE = new TextTransform("UPPERCASE");
    public static final TextTransform LOWERCASE = new TextTransform("LOWERCASE");
}
