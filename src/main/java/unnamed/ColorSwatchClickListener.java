/*
 * Handler for one swatch in DialogBuilder's grid: it passes that swatch's fixed colour to
 * selectColor, which updates the selection and its label.
 */
package unnamed;

import android.view.View;

class ColorSwatchClickListener implements View.OnClickListener {

    final DialogBuilder builder;
    final int color;

    ColorSwatchClickListener(DialogBuilder builder, int color) {
        this.builder = builder;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        this.builder.selectColor(this.color);
    }
}
