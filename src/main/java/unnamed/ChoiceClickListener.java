package unnamed;

import android.content.DialogInterface;

/**
 * Told by DialogBuilder's colour picker which colour was chosen when its confirm button is pressed.
 */
public interface ChoiceClickListener {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] selectedColors);
}
