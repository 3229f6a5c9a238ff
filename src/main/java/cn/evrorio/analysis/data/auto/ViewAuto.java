/*
 * Tracks a plain View click as a testin_viewClick event. The clicked view in args[0] is checked,
 * its Activity resolved and ignore rules applied on AsyncExecutor, and the properties from
 * buildProperties are then tracked.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.view.View;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * View 点击事件采集
 */
public class ViewAuto {

    /**
     * args is (view), the single parameter of View.OnClickListener.onClick.
     */
    public static void onClickAuto(final Object[] args) {

        // A disabled setting returns before anything is queued.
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
                    // Cast or property failures are printed and the click is dropped.
                    e.printStackTrace();
                }
            }
        });


    }

}
