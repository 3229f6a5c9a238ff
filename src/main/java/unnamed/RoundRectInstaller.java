/*
 * initializeStatic installs a RoundRectDrawer as the shared static ShadowDrawable painter.
 */
package unnamed;

public class RoundRectInstaller extends CardViewRoundRectImpl {

    @Override
    public void initializeStatic() {
        ShadowDrawable.shadowPainter = new RoundRectDrawer(this);
    }
}
