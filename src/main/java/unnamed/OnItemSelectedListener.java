package unnamed;

/**
 * Told which folder was picked in the folder popup.
 */
public interface OnItemSelectedListener {
    void onItemSelected(FileEntry folder);
}
