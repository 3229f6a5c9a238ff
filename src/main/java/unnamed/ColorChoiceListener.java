/*
 * Positive-button handler of DialogBuilder's colour picker: it reads the selected colour and
 * passes it to the registered ChoiceClickListener, once as an int and once as a one-element array.
 */
package unnamed;

import android.content.DialogInterface;

class ColorChoiceListener implements DialogInterface.OnClickListener {

    final DialogBuilder builder;

    ColorChoiceListener(DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = this.builder.getSelectedColor();
        this.builder.choiceListener.onClick(dialog, color, new Integer[]{color});
    }
}
