/*
 * Tracks a rating change on a rating bar as a testin_viewClick event. The bar view in args[0] goes
 * through the validity, Activity and ignore checks on AsyncExecutor before its properties are
 * tracked.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.view.View;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * RatingBar 点击事件采集
 */
public class RatingBarAuto {
    /**
     * args is (ratingBar, rating, fromUser); only the bar view is used, so the rating value and
     * fromUser do not reach the event.
     */
    public static void onRatingChangedAuto(final Object[] args) {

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
                    // Failures are printed, and no event is sent for this change.
                    e.printStackTrace();
                }
            }
        });


    }
}
