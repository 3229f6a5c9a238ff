package unnamed;

/**
 * Where ImageSaver announces a saved picture: nowhere, by a broadcast, or to the media scanner.
 */
public enum ImageSaveTarget {
    DEFAULT, BROADCAST, MEDIA_SCAN
}
