/*
 * Holds a file's position, title and path, and derives a suffix each time the path is set.
 */
package unnamed;

public class FileEntry {
    private int position;
    private String title;
    private String path;
    private String suffix;
    String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getPosition() {
        return position;
    }
    public String getPath() {
        return path;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setPath(String path) {
        this.path = path;
        int lastIndex = this.path.lastIndexOf(StringDecoder.decode(new byte[] {}, ""));
        // Math.max turns a missing separator (-1) into 0, so the suffix is then the whole path. A
        // null path throws here.
        suffix = this.path.substring(Math.max(lastIndex, 0));
    }
    public String getSuffix() {
        return suffix;
    }
}
