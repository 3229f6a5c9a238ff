/*
 * Filename filter used when a folder is chosen. It accepts a name only if the name ends with one
 * of three decoded suffixes, so the folder listing keeps only matching names.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class FolderFilter implements FilenameFilter {
    final FolderSelectCallback callback;

    FolderFilter(FolderSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(StringDecoder.decode(new byte[]{}, "")) || name.endsWith(StringDecoder.decode(new byte[]{}, "")) || name.endsWith(StringDecoder.decode(new byte[]{}, ""));
    }
}
