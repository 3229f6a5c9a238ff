/*
 * Tracks the end of a seek bar drag as a testin_viewClick event, so one event marks each completed
 * drag rather than every progress step. Checks and property building run on AsyncExecutor.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.widget.SeekBar;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * SeekBar 数值变化自动采集
 */
public class SeekBarAuto {
    /**
     * args is (seekBar), the single parameter of onStopTrackingTouch.
     */
    public static void onStopTrackingTouchAuto(final Object[] args) {

        if (!AutoTrackUtils.isAutoTrackEnabled(1)) {
            return;
        }

        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                try {

                    // The cast is to SeekBar, so an args[0] of another View type fails here and is
                    // caught below.
                    SeekBar view = (SeekBar) args[0];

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
                    // Failures are printed and the drag goes unrecorded.
                    e.printStackTrace();
                }
            }
        });


    }
}
