/*
 * A File with an extra public modified value, which starts at -1 until it is set.
 */
package unnamed;

import java.io.File;

class TrackedFile extends File {

    public long modified = -1;

    public TrackedFile(File parent, String child) {
        super(parent, child);
    }

}
