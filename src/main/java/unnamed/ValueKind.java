/*
 * Five constants with no fields or methods of their own.
 */
package unnamed;

public enum ValueKind {
	
	UNRESTRICTED,
	
	CONSTANT, 
	
	SLACK,
	
	ERROR,
	
	UNKNOWN,
	
}
