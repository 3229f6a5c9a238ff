/*
 * Filename filter for ImageScanThread. It accepts a name ending in any of three decoded suffixes,
 * and that match count becomes each folder's image total.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class ImageDirFilter implements FilenameFilter {
    final ImageScanThread thread;

    ImageDirFilter(ImageScanThread thread) {
        this.thread = thread;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(StringDecoder.decode(new byte[]{}, "")) || name.endsWith(StringDecoder.decode(new byte[]{}, "")) || name.endsWith(StringDecoder.decode(new byte[]{}, ""));
    }
}
