/*
 * Builds the settings for the scrolling display and starts LED2Activity with them. Widget
 * callbacks store the user's choices in public fields: checkedId from the radio group,
 * sizeProgress from the size seek bar, presetIndex from the spinner, and textColor and
 * backgroundColor from the colour code. launchDisplay packs these fields into a Bundle, choosing
 * the extras by the selected mode. onCheckedChanged enables only the control that matches the
 * selected mode. The confirm and cancel buttons open a dialog instead.
 */
package dump.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.StringDecoder;
import unnamed.DialogStyle;
import unnamed.LedDialogClickListener;
import unnamed.LedDialogListener;
import unnamed.LedSeekBarListener;
import unnamed.DialogBuilder;

public class LEDActivity extends BaseActivity_ implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener {

    private TextInputEditText inputText;
    private TextView previewView, customTextView;
    private AppCompatSpinner presetSpinner;
    private AppCompatSeekBar sizeSeekBar, colorSeekBar;

    private AppCompatRadioButton customColorRadio;
    private RadioGroup modeGroup;

    /**
     * Zero means "not chosen yet"; launchDisplay and the colour swap in onClick both test for it.
     */
    public int textColor;
    public int backgroundColor;

    /**
     * checkedId mirrors the radio group and starts as R.id.ua; sizeProgress stays 0 until the size
     * seek bar moves.
     */
    public int presetIndex, checkedId, sizeProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.be);

        inputText = findViewById(R.id.h8);
        Button confirmButton = findViewById(R.id.kc), cancelButton = findViewById(R.id.cu);
        previewView = findViewById(R.id.sa);
        ImageView changeColorImageView = findViewById(R.id.st);

        modeGroup = findViewById(R.id.u9);
        AppCompatRadioButton smallRadio = findViewById(R.id.ua), largeRadio = findViewById(R.id.ub);
        sizeSeekBar = findViewById(R.id.t3);
        customColorRadio = findViewById(R.id.b5);
        customTextView = findViewById(R.id.a4t);
        colorSeekBar = findViewById(R.id.ng);
        AppCompatRadioButton presetRadio = findViewById(R.id.q8);
        presetSpinner = findViewById(R.id.vg);
        AppCompatButton launchButton = findViewById(R.id.vr);

        // Each button is wired only if the layout actually contains it.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
        if (launchButton != null) {
            launchButton.setOnClickListener(this);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        setupListeners();
    }

    /**
     * Updates the preview and the stored field together, so a launch sends the colour the preview
     * shows.
     */
    private void applyTextColor(int color) {
        previewView.setTextColor(color);
        textColor = color;
    }

    private void applyBackgroundColor(int color) {
        previewView.setBackgroundColor(color);
        backgroundColor = color;
    }

    private void showConfirmDialog(boolean success) {
        // The flag passed to LedDialogClickListener is the only difference between the confirm and
        // cancel dialogs.
        DialogBuilder.with(this).setTitle(StringDecoder.decode(new byte[]{},""))
                .setColor(0xFFFF0000)
                .setStyle(DialogStyle.DEFAULT)
                .setTextSize(12)
                .addButton(android.R.string.yes, new LedDialogClickListener(this, success))
                .addButton(android.R.string.no, new LedDialogListener(this))
                .create().show();
    }

    private void launchDisplay() {
        CharSequence charSequence = inputText.getText();
        // Empty input launches nothing and leaves the fields unchanged.
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        if (textColor == 0) {
            // Without a chosen text colour, the preview's current text colour is sent.
            textColor = previewView.getCurrentTextColor();
        }

        if (backgroundColor == 0) {
            // -1 is 0xFFFFFFFF, opaque white, used when no background was chosen.
            backgroundColor = -1;
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{},""), charSequence.toString());
        bundle.putInt(StringDecoder.decode(new byte[]{},""), backgroundColor);
        bundle.putInt(StringDecoder.decode(new byte[]{},""), textColor);

        // The mode decides the extra data: R.id.ua and R.id.ub add the size and a true or false
        // flag, R.id.b5 adds the custom text view's string, and R.id.q8 adds a preset string. Any
        // other id starts nothing.
        switch (checkedId) {
            case R.id.ua:
                bundle.putInt(StringDecoder.decode(new byte[]{},""), sizeProgress);
                bundle.putBoolean(StringDecoder.decode(new byte[]{},""),true);
                launchLed2(bundle);
                break;
            case R.id.ub:
                bundle.putInt(StringDecoder.decode(new byte[]{},""), sizeProgress);
                bundle.putBoolean(StringDecoder.decode(new byte[]{},""),false);
                launchLed2(bundle);
                break;
            case R.id.b5:
                bundle.putString(StringDecoder.decode(new byte[]{},""), customTextView.getText().toString());
                launchLed2(bundle);
                break;
            case R.id.q8:
                // presetIndex comes from the spinner position and starts at 0, indexing the
                // R.array.b string array.
                bundle.putString(StringDecoder.decode(new byte[]{},""), getResources().getStringArray(R.array.b)[presetIndex]);
                checkInput(bundle);
                break;
        }

    }

    private void launchLed2(Bundle bundle) {
        startActivity(new Intent(this, LED2Activity.class).putExtras(bundle));
    }

    /**
     * Every path through this method ends in launchLed2 with the bundle as received.
     */
    private void checkInput(Bundle bundle) {
        CharSequence charSequence = inputText.getText();
        String mText = charSequence.toString();
        if (!mText.contains(StringDecoder.decode(new byte[]{},""))) {
        }
        launchLed2(bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kc:
                showConfirmDialog(true);
                break;
            case R.id.vr:
                launchDisplay();
                break;
            case R.id.cu:
                showConfirmDialog(false);
                break;
            case R.id.st:
                // The swap needs both colours set. The old background is kept in tempColor because
                // applyBackgroundColor overwrites the field, e.g. background 0xFF000000 and text
                // 0xFFFFFFFF become background white and text black.
                if (backgroundColor == 0 || textColor == 0) {
                    return;
                }
                int tempColor = backgroundColor;
                applyBackgroundColor(textColor);
                applyTextColor(tempColor);
                break;
        }
    }

    private void setupListeners() {
        // checkedId is set by hand because check() runs before the change listener is registered
        // below, so onCheckedChanged does not see this first selection.
        modeGroup.check(R.id.ua);
        checkedId = R.id.ua;

        // The colour seek bar is only usable while the custom-colour radio is checked.
        if (!customColorRadio.isChecked()) {
            colorSeekBar.setEnabled(false);
        }

        // presetIndex is seeded by hand for the same reason, since the spinner listener is
        // attached afterwards.
        presetSpinner.setSelection(0);
        presetIndex = 0;

        sizeSeekBar.setOnSeekBarChangeListener(this);
        modeGroup.setOnCheckedChangeListener(this);
        presetSpinner.setOnItemSelectedListener(this);
        // The colour seek bar has its own listener, which can reach the preview and custom text
        // view through the static accessors below.
        colorSeekBar.setOnSeekBarChangeListener(new LedSeekBarListener(this));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.checkedId = checkedId;
        // Size bar on only for R.id.ua and R.id.ub, spinner only for R.id.q8, colour bar only for
        // R.id.b5; the isEnabled checks skip calls that would change nothing.
        switch (checkedId) {
            case R.id.ua:
            case R.id.ub:
                if (!sizeSeekBar.isEnabled()) {
                    sizeSeekBar.setEnabled(true);
                }
                break;
            default:
                if (sizeSeekBar.isEnabled()) {
                    sizeSeekBar.setEnabled(false);
                }
        }

        if (checkedId != R.id.q8) {
            if (presetSpinner.isEnabled()) {
                presetSpinner.setEnabled(false);
            }
        } else {
            if (!presetSpinner.isEnabled()) {
                presetSpinner.setEnabled(true);
            }
        }

        if (checkedId != R.id.b5) {
            if (colorSeekBar.isEnabled()) {
                colorSeekBar.setEnabled(false);
            }
        } else {
            if (!colorSeekBar.isEnabled()) {
                colorSeekBar.setEnabled(true);
            }
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the size seek bar registers this activity as its listener, so progress is always
        // the size value.
        this.sizeProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.presetIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    // Accessors used by the listener classes.
    public static void accessApplyBackgroundColor(LEDActivity activity, int color) {
        activity.applyBackgroundColor(color);
    }

    public static TextView getCustomTextView(LEDActivity activity) {
        return activity.customTextView;
    }

    public static void accessApplyTextColor(LEDActivity activity, int color) {
        activity.applyTextColor(color);
    }

}
