package unnamed;

import android.widget.CompoundButton;

import com.wuxiaosu.fakebalance.MainActivity;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final MainActivity activity;

    public CheckedChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean enable) {
        activity.setModuleEnabled(enable);
    }

}
