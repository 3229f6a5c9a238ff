/*
 * Every setter override returns this typed as DialogBuilder, so calls chain without casts. The
 * picker parts share selectedColor, colorLabel and choiceListener. Configure the picker with
 * setColor, setStyle, setTextSize and addButton before calling create. create builds the swatch
 * grid only when a style is set, and selectColor then paints the label with the starting colour.
 * Swatch taps go through ColorSwatchClickListener to selectColor. The positive button goes through
 * ColorChoiceListener, which reads getSelectedColor and calls choiceListener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * The app's dialog builder: AppCompat's AlertDialog.Builder whose setters hand back this type.
 * Given a style (setStyle), it is a colour picker: a grid of colour swatches over a label that
 * shows the chosen colour, whose confirm button (addButton with a ChoiceClickListener) hands it on.
 */
public class DialogBuilder extends AlertDialog.Builder {

    /**
     * The grid holds 12 x 4 = 48 swatches, and the column count also sets the hue step: 360 / 12 =
     * 30 degrees.
     */
    private static final int COLUMNS = 12, ROWS = 4;

    /**
     * Null means a plain dialog; any non-null value makes create add the colour grid.
     */
    private DialogStyle style;
    /**
     * Starts at 0, fully transparent black, unless setColor is called; each swatch tap overwrites
     * it.
     */
    private int selectedColor;
    private int labelTextSize = 14;
    /**
     * Created in createColorGrid. selectColor uses it without a check, so selectColor must not run
     * before the grid exists.
     */
    private TextView colorLabel;
    /**
     * Package-private so ColorChoiceListener can call it. Only the ChoiceClickListener form of
     * addButton sets it; otherwise it stays null.
     */
    ChoiceClickListener choiceListener;

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public DialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public DialogBuilder setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public DialogBuilder setCustomTitle(View customTitleView) {
        super.setCustomTitle(customTitleView);
        return this;
    }

    @Override
    public DialogBuilder setIcon(Drawable icon) {
        super.setIcon(icon);
        return this;
    }

    @Override
    public DialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public DialogBuilder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(text, listener);
        return this;
    }

    @Override
    public DialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(textId, listener);
        return this;
    }

    /** A third button beside the positive and negative ones. */
    public DialogBuilder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNeutralButton(text, listener);
    }

    public DialogBuilder setButton(int textId, DialogInterface.OnClickListener listener) {
        return setNeutralButton(textId, listener);
    }

    @Override
    public DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        super.setItems(items, listener);
        return this;
    }

    @Override
    public DialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        super.setAdapter(adapter, listener);
        return this;
    }

    @Override
    public DialogBuilder setView(View view) {
        super.setView(view);
        return this;
    }

    @Override
    public DialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        super.setOnKeyListener(onKeyListener);
        return this;
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    /** The colour the picker starts with. */
    public DialogBuilder setColor(int color) {
        selectedColor = color;
        return this;
    }

    public DialogBuilder setStyle(DialogStyle style) {
        this.style = style;
        return this;
    }

    /** The text size (sp) of the label that names the chosen colour. */
    public DialogBuilder setTextSize(int size) {
        labelTextSize = size;
        return this;
    }

    /** The confirm button: it hands the chosen colour to the listener. */
    public DialogBuilder addButton(int textId, ChoiceClickListener listener) {
        // The listener is stored before the button is set. ColorChoiceListener calls it without a
        // check, so it must not be null.
        choiceListener = listener;
        return setPositiveButton(textId, new ColorChoiceListener(this));
    }

    /** The cancel button. */
    public DialogBuilder addButton(int textId, DialogInterface.OnClickListener listener) {
        // Java picks the overload by listener type: a DialogInterface.OnClickListener becomes the
        // negative button, and a ChoiceClickListener becomes the positive one.
        return setNegativeButton(textId, listener);
    }

    int getSelectedColor() {
        return selectedColor;
    }

    void selectColor(int color) {
        selectedColor = color;
        colorLabel.setBackgroundColor(color);
        // Weighted brightness, at most 255000; above 150000 counts as light. Pure yellow gives
        // 76245 + 149685 = 225930, so its text is black; pure blue gives 29070, so its text is
        // white.
        int light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114;
        colorLabel.setTextColor(light > 150000 ? Color.BLACK : Color.WHITE);
        // %08X prints all four bytes with alpha first, so opaque red shows as #FFFF0000.
        colorLabel.setText(String.format("#%08X", color));
    }

    @Override
    public AlertDialog create() {
        // setView is called last here, so the grid replaces any view set earlier.
        if (style != null) {
            setView(createColorGrid());
        }
        return super.create();
    }

    private View createColorGrid() {
        Context context = getContext();
        // 28dp converted to pixels and truncated; at density 2.0 that is 56 px.
        int height = (int) (28 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < COLUMNS; column++) {
                int color = swatchColor(row, column);
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                swatch.setTag(color);
                swatch.setOnClickListener(new ColorSwatchClickListener(this, color));
                // Width 0 with weight 1 shares each row evenly among its 12 swatches.
                line.addView(swatch, new LinearLayout.LayoutParams(0, height, 1));
            }
            grid.addView(line);
        }
        colorLabel = new TextView(context);
        colorLabel.setTextSize(labelTextSize);
        colorLabel.setGravity(Gravity.CENTER);
        grid.addView(colorLabel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Paints the label with the starting colour; this must come after colorLabel is created.
        selectColor(selectedColor);
        return grid;
    }

    /** Rows: the pure hues, light and dark shades of them, and greys from black to white. */
    private static int swatchColor(int row, int column) {
        // Hue in degrees for the column, for example column 3 gives 360 * 3 / 12 = 90.
        float hue = 360f * column / COLUMNS;
        switch (row) {
            case 0:
                return Color.HSVToColor(new float[]{hue, 1f, 1f});
            case 1:
                // Saturation 0.4 at full value gives pale tints.
                return Color.HSVToColor(new float[]{hue, 0.4f, 1f});
            case 2:
                // Full saturation at value 0.5 gives dark shades.
                return Color.HSVToColor(new float[]{hue, 1f, 0.5f});
            default:
                // Integer greys in 11 steps: column 0 is black (0), column 11 is white (255), and
                // column 5 is 1275 / 11 = 115.
                int grey = 255 * column / (COLUMNS - 1);
                return Color.rgb(grey, grey, grey);
        }
    }
}
