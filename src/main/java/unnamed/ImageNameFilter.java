/*
 * Filename filter held by a FolderSelectionListener. A name passes when it ends with one of three
 * decoded suffixes; the File argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class ImageNameFilter implements FilenameFilter {
    final FolderSelectionListener owner;

    ImageNameFilter(FolderSelectionListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(StringDecoder.decode(new byte[]{}, "")) || name.endsWith(StringDecoder.decode(new byte[]{}, "")) || name.endsWith(StringDecoder.decode(new byte[]{}, ""));
    }
}
