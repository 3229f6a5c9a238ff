/*
 * Abstract test over a pair of ints; subclasses define accepts.
 */
package unnamed;

public abstract class IntPairPredicate {

	abstract public boolean accepts(int a, int b);
		
}
