/*
 * Mutable index and count pair bound to an ImageLoader2 parent.
 */
package unnamed;

class PositionHolder {
	final ImageLoader2 parent;
	int index;
	int count;
	
	PositionHolder(ImageLoader2 parent) {
		this.parent = parent;
	}
}
