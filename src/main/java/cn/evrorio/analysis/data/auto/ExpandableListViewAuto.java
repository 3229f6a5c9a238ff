/*
 * Tracks group and child clicks of an expandable list as testin_viewClick events, each on
 * AsyncExecutor with the clicked row view taken from args[1]. Child clicks use the same validity,
 * Activity and ignore checks as the other widget handlers. Group clicks use plain null checks on
 * the view and Activity instead, and add the group position to the properties.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.view.View;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * ExpandableListView 控件点击采集
 */
public class ExpandableListViewAuto {

    /**
     * args is (list, view, groupPosition, childPosition, id); neither position is added to this
     * event.
     */
    public static void onChildClickAuto(final Object[] args) {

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
                    // Failures are printed and the child click is not recorded.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * args is (list, view, groupPosition, id), so index 2 holds the group position used below.
     */
    public static void onGroupClickAuto(final Object[] args) {

        if (!AutoTrackUtils.isAutoTrackEnabled(1)) {
            return;
        }

        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {

                    View view = (View) args[1];

                    // A plain null check is used here, where the other handlers call isInvalid.
                    if (view == null) {
                        return;
                    }

                    Activity activity = AutoTrackUtils.getActivity(view);
                    // Only a null Activity stops the event here; isActivityInvalid is not
                    // consulted on this path.
                    if (activity == null) {
                        return;
                    }
                    if (AutoTrackUtils.isIgnored(view)) {
                        return;
                    }
                    JSONObject properties = AutoTrackUtils.buildProperties(view, activity);
                    // testin_epos carries the group position from args[2]; a click on group 3
                    // yields testin_epos = 3 alongside the built properties.
                    properties.put("testin_epos", args[2]);
                    TestinDataApi.track("testin_viewClick", properties);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
