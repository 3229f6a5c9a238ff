package unnamed;

/**
 * Where a tooltip stands beside its view (TooltipView reads it).
 */
public enum AnimationInterpolator {
    LEFT, TOP, RIGHT, BOTTOM
}
