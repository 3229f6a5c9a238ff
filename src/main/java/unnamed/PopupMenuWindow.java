/*
 * Popup window whose content is inflated from one of two layouts chosen by layoutType, then sized
 * and made outside-touchable and focusable. With both flags set, a touch outside the popup or the
 * back key closes it. findView looks up child views inside that content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import nico.styTool.R;

public class PopupMenuWindow extends PopupWindow {

    private View contentView;

    private LayoutInflater inflater;

    private Context context;

    private int layoutType;

    public PopupMenuWindow(Context context, int layoutType, int width, int height) {
        super(context);

        this.context = context;
        this.layoutType = layoutType;

        // Inflation must happen before setContentView, which reads contentView.
        inflateLayout();

        this.setWidth(width);
        this.setHeight(height);
        this.setContentView(contentView);

        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    /**
     * Layouts are inflated with a null parent, so layout parameters on their root element are not
     * applied.
     */
    private void inflateLayout() {
        inflater = LayoutInflater.from(context);

        // Type 1 and unknown types leave the content view unset.
        switch (layoutType) {
            case 0:
                contentView = inflater.inflate(R.layout.fh, null);
                break;
            case 1:
                break;
            case 3:
                contentView = inflater.inflate(R.layout.fi, null);
                break;
        }
    }

    /**
     * Only valid for layout types 0 and 3, the only ones that set contentView.
     */
    public View findView(int id) {
        return contentView.findViewById(id);
    }
}
