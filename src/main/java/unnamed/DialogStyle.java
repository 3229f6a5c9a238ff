package unnamed;

/**
 * The look of DialogBuilder's colour picker; DEFAULT is its grid of colour swatches.
 */
public enum DialogStyle {
    DEFAULT
}
