package unnamed;

import android.view.View;
import android.widget.TextView;

import com.wuxiaosu.fakebalance.MainActivity;

public class ActivityClickListener implements View.OnClickListener {

    final MainActivity activity;

    public ActivityClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openUrlFor(activity, ((TextView) v).getText().toString());
    }

}
