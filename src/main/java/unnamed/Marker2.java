/*
 * An empty class; Position's public constructor accepts one and ignores it.
 */
package unnamed;

public class Marker2 {
}
