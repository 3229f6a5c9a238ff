/*
 * Abstract source of a PopupMenuView that subclasses supply through getContent.
 */
package unnamed;

public abstract class TooltipContent{
    public abstract PopupMenuView getContent();
}
