/*
 * A FrameLayout row made of a title, an optional subtitle, a switch and a detail view, which
 * stores the switch state as a boolean in SharedPreferences. XML attributes give the labels, the
 * preference key, the preferences file name and the id of a linked view. LabelInitTask is posted
 * to run after the view is set up and receives that linked id. Clicks go to
 * SettingLabelClickListener, and the static accessors let these helpers reach private fields.
 */
package nico.styTool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import unnamed.SettingLabelClickListener;
import unnamed.LabelInitTask;
import unnamed.StringDecoder;

public class SettingLabelView extends FrameLayout {
    private View linkedView;
    private View detailView;
    private Switch switchView;

    /**
     * File name used when the prefsName attribute is empty.
     */
    public static final String DEFAULT_PREFS_NAME = StringDecoder.decode(new byte[]{}, "");
    private SharedPreferences prefs;
    private String prefKey;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * Returns false when no key is set; prefs exists only after init has run.
     */
    private boolean getValue() {
        return !TextUtils.isEmpty(prefKey) && prefs.getBoolean(prefKey, false);
    }

    private void saveValue(boolean checked) {
        if (!TextUtils.isEmpty(prefKey)) {
            prefs.edit().putBoolean(prefKey, checked).apply();
        }
    }

    /**
     * This constructor skips init, so switchView and prefs stay null and setChecked would fail.
     */
    public SettingLabelView(Context context) {
        super(context);
    }

    public SettingLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public static View setLinkedView(SettingLabelView settingLabelView, View view) {
        settingLabelView.linkedView = view;
        return view;
    }

    public static CompoundButton.OnCheckedChangeListener getCheckedListener(SettingLabelView settingLabelView) {
        return settingLabelView.checkedListener;
    }

    public static Switch getSwitch(SettingLabelView settingLabelView) {
        return settingLabelView.switchView;
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.ir, this, true);
        TextView textTextView = (TextView) findViewById(R.id.a54);
        TextView subTextView = (TextView) findViewById(R.id.a52);
        switchView = (Switch) findViewById(R.id.w1);
        detailView = findViewById(R.id.a5h);
        // Indices follow the styleable array: 0 is the linked id, 1 the label, 2 the key, 3 the
        // prefs name, and 4 the sub-label.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingLabelView);
        if (array != null) {
            String label = array.getString(1);
            String subLabel = array.getString(4);
            // A null sub-label hides the subtitle instead of leaving an empty line.
            if (subLabel == null) subTextView.setVisibility(GONE);
            else subTextView.setText(subLabel);

            prefKey = array.getString(2);
            String prefsName = array.getString(3);
            prefs = context.getSharedPreferences(TextUtils.isEmpty(prefsName) ?
                    DEFAULT_PREFS_NAME : prefsName, Context.MODE_PRIVATE);

            // The linked id defaults to 0 when the attribute is absent.
            int linkedId = array.getResourceId(0, 0);
            // Posting defers the task to the view's message queue, after construction finishes.
            textTextView.post(new LabelInitTask(this, linkedId, context));
            textTextView.setText(label);
            // The TypedArray is recycled only after every value has been read.
            array.recycle();
        }

        setOnClickListener(new SettingLabelClickListener(this));
    }

    public static void applyChecked(SettingLabelView settingLabelView, boolean checked) {
        settingLabelView.updateChecked(checked);
    }

    /**
     * The switch is updated first, then the linked and detail views, which change only when
     * linkedView is set, and finally the value is saved.
     */
    private void updateChecked(boolean checked) {
        switchView.setChecked(checked);
        if (linkedView != null) {
            linkedView.setVisibility(checked ? VISIBLE : GONE);
            detailView.setVisibility(checked ? VISIBLE : GONE);
        }
        saveValue(checked);
    }

    public static boolean readValue(SettingLabelView settingLabelView) {
        return settingLabelView.getValue();
    }

    public void setChecked(boolean checked) {
        updateChecked(checked);
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedListener = listener;
    }
}
