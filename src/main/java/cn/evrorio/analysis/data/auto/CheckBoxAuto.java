/*
 * Tracks a checked-state change of a compound button as a testin_viewClick event. The validity,
 * Activity and ignore checks and the property building all run on AsyncExecutor, away from the
 * caller's thread.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.view.View;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * CheckBox 点击事件采集
 */
public class CheckBoxAuto {

    public static void onCheckedChangedAuto(final Object[] args) {

        // The enabled check runs before queuing, so a disabled setting creates no background task.
        if (!AutoTrackUtils.isAutoTrackEnabled(1)) {
            return;
        }

        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {


                try {

                    // args[0] is the buttonView of onCheckedChanged; the isChecked value in
                    // args[1] is not added to the event.
                    View view = (View) args[0];

                    if (AutoTrackUtils.isInvalid(view)) {
                        return;
                    }

                    Activity activity = AutoTrackUtils.getActivity(view);
                    if (AutoTrackUtils.isActivityInvalid(activity)) {
                        return;
                    }

                    if (AutoTrackUtils.isIgnored(view)) {
                        return;
                    }
                    JSONObject properties = AutoTrackUtils.buildProperties(view, activity);
                    TestinDataApi.track("testin_viewClick", properties);

                } catch (Exception e) {
                    // Cast or property failures are printed, and the change goes unrecorded.
                    e.printStackTrace();
                }
            }
        });
    }
}
