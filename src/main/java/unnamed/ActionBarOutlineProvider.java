/*
 * Supplies the outline of an ActionBarContainer's background by copying it from one of the
 * container's drawables, chosen by the container's o_4 flag.
 */
package unnamed;

import android.graphics.Outline;
import android.support.v7.widget.ActionBarContainer;

public class ActionBarOutlineProvider extends ContainerBackgroundDrawable {

    public ActionBarOutlineProvider(ActionBarContainer container) {
        super(container);
    }

    @Override
    public void getOutline(Outline outline) {
        // With o_2 null and o_4 off there is no source, so the outline is left untouched.
        if(this.container.o_2 == null && !this.container.o_4)
        {
            return;
        }
        else if (this.container.o_4 != false)
        {
            // With o_4 set, oO_3 is the source even when o_2 exists; a null oO_3 leaves the
            // outline untouched.
            if (this.container.oO_3 == null)
            {
                return;
            }
            else
            {
                this.container.oO_3.getOutline(outline);
                return;
            }
        }
        else
        {
            this.container.o_2.getOutline(outline);
            return;
        }
    }
}
