/*
 * Tracks a selection change in a radio group as a testin_viewClick event. The group view from
 * args[0] is checked, its Activity resolved and ignore rules applied on AsyncExecutor before the
 * properties are tracked.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.view.View;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * RadioGroup 点击事件采集
 */
public class RadioGroupAuto {

    /**
     * args is (group, checkedId); the group view is tracked, and checkedId is not added to the
     * event.
     */
    public static void onCheckedChangedAuto(final Object[] args) {

        if (!AutoTrackUtils.isAutoTrackEnabled(1)) {
            return;
        }

        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {



                try {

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
                    // Cast or property failures are printed and the change goes unrecorded.
                    e.printStackTrace();
                }
            }
        });
    }
}
