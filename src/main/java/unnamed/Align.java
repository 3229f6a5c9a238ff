package unnamed;

/**
 * How a tooltip lines up with its view (TooltipView reads it).
 */
public enum Align {
    CENTER
}
