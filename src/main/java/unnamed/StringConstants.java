/*
 * Holds two string arrays that are built once, when the interface is first loaded, by calling
 * StringDecoder.decode for each entry. strings has 26 elements and singleString has one.
 */
package unnamed;

public interface StringConstants {
    /**
     * Entries are positional: inserting or removing one shifts the index of every later entry. The
     * array is also mutable, so assigning into it changes what every other reader sees.
     */
    String[] strings = new String[]{
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),

            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),

            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),

            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),

            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),

            StringDecoder.decode(new byte[]{}, ""),
    };

    /**
     * Kept as a one-element array rather than a plain String, so it is read as singleString[0].
     */
    String[] singleString = new String[]{
            StringDecoder.decode(new byte[]{}, ""),
    };
}
