/*
 * Toggles a SettingLabelView on click. It reads the switch's current state, applies the opposite,
 * then passes the switch and the new state to the registered checked listener, if there is one.
 */
package unnamed;

import android.view.View;

import nico.styTool.SettingLabelView;

public class SettingLabelClickListener implements View.OnClickListener {
    final SettingLabelView labelView;

    public SettingLabelClickListener(SettingLabelView labelView) {
        this.labelView = labelView;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = SettingLabelView.getSwitch(labelView).isChecked();
        SettingLabelView.applyChecked(labelView, !isChecked);
        if (SettingLabelView.getCheckedListener(labelView) != null) {
            SettingLabelView.getCheckedListener(labelView).onCheckedChanged(SettingLabelView.getSwitch(labelView), !isChecked);
        }
    }
}
