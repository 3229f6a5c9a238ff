package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import nico.styTool.HCActivity;

/**
 * Puts a frame's picture into the image view of its grid cell (SimpleAdapter knows no Bitmap).
 */
public class ItemViewBinder implements SimpleAdapter.ViewBinder {

    final HCActivity activity;

    public ItemViewBinder(HCActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        if (view instanceof ImageView && data instanceof Bitmap) {
            ((ImageView) view).setImageBitmap((Bitmap) data);
            return true;
        }
        return false;
    }
}
