/*
 * Turns an item click or selection in an adapter-backed list into a testin_viewClick event. The
 * caller passes the listener's raw arguments. On AsyncExecutor the item view is checked, its
 * Activity is resolved, ignore rules are applied, and the built properties are tracked.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.view.View;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * ItemClick 点击事件采集
 */
public class AdapterViewAuto {

    /**
     * args follows the listener order (parent, view, position, id), so the clicked item view is
     * read from index 1 and the position is not recorded.
     */
    public static void onAdapterViewClickAuto(final Object[] args) {

        if (!AutoTrackUtils.isAutoTrackEnabled(1)) {
            return;
        }

        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {


                try {

                    View view = (View) args[1];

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
                    // An unexpected args layout, such as a wrong type at index 1, ends in a
                    // ClassCastException here; it is printed and the event is dropped.
                    e.printStackTrace();
                }
            }
        });
    }

}
