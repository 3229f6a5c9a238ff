package unnamed;

/**
 * Where Viewhtml's video-to-GIF export stands: no video picked, a video picked, exporting, exported.
 */
public enum ExportState {
    IDLE, READY, EXPORTING, DONE
}
