package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.EdgeEffect;

public class EdgeEffectFactory {

    /**
     * Creates a plain EdgeEffect using the context of the given RecyclerView.
     *
     * @param view The RecyclerView that this EdgeEffect will be attached to.
     * @param direction The direction of the edge to create.
     */
    public EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        return new EdgeEffect(view.getContext());
    }
}
