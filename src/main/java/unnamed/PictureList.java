/*
 * ArrayList of ImageItem, presized by a capacity, that keeps a reference to its owning
 * SlideshowView.
 */
package unnamed;

import java.util.ArrayList;

class PictureList extends ArrayList<ImageItem> {
	final SlideshowView owner;
	PictureList(SlideshowView owner, int count) {
		super(count);
		this.owner = owner;
	}
}
