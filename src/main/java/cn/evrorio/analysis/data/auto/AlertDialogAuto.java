/*
 * Records a testin_viewClick event when a dialog button is pressed. onClickAuto receives the
 * DialogInterface and the which value, then on AsyncExecutor sends framework AlertDialogs to
 * alertDialogAuto. Support-library v7 AlertDialogs, matched by canonical class name, go to
 * alertDialogV7Auto. Both helpers resolve the Activity, fetch the pressed button view, apply the
 * invalid and ignore checks and track the built properties.
 */
package cn.evrorio.analysis.data.auto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.evrorio.analysis.data.AsyncExecutor;
import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * AlertDialog 控件点击采集
 */
public class AlertDialogAuto {

    //    原生alertDialog
    private static void alertDialogAuto(final AlertDialog alertDialog, int which) {

        // When no owner Activity was set on the dialog, the Activity is derived from the dialog's
        // Context instead.
        Activity activity = alertDialog.getOwnerActivity();
        if (activity == null) {
            Context context = alertDialog.getContext();
            activity = AutoTrackUtils.getActivity(context);
        }

        if (AutoTrackUtils.isActivityInvalid(activity)) {
            return;
        }

        // getButton maps the which constant, for example DialogInterface.BUTTON_POSITIVE (-1), to
        // its button view. For a list-item click, where which is a position, no button matches and
        // the result is null.
        View view = alertDialog.getButton(which);

        if (AutoTrackUtils.isInvalid(view)) {
            return;
        }

        if (AutoTrackUtils.isIgnored(view)) {
            return;
        }

        JSONObject properties = AutoTrackUtils.buildProperties(view, activity);
        TestinDataApi.track("testin_viewClick", properties);

    }

    //    support包dialog
    private static void alertDialogV7Auto(final Dialog alertDialog, int which) {
        try {

            Activity activity = alertDialog.getOwnerActivity();
            if (activity == null) {
                Context context = alertDialog.getContext();
                activity = AutoTrackUtils.getActivity(context);
            }

            if (AutoTrackUtils.isActivityInvalid(activity)) {
                return;
            }

            // The support AlertDialog is looked up by name at run time, so this class loads
            // without a compile-time dependency on the support library. If that class is absent,
            // the ClassNotFoundException branch below ends the method without tracking.
            Class clazzAlertDialog = Class.forName("android.support.v7.app.AlertDialog");
            Method m = clazzAlertDialog.getMethod("getButton", int.class);
            m.setAccessible(true);
            // The reflective getButton call receives which boxed as an Integer and returns the
            // same kind of button view as the framework path.
            View view = (View) m.invoke(alertDialog, which);

            if (AutoTrackUtils.isInvalid(view)) {
                return;
            }

            if (AutoTrackUtils.isIgnored(view)) {
                return;
            }

            JSONObject properties = AutoTrackUtils.buildProperties(view, activity);
            TestinDataApi.track("testin_viewClick", properties);


        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * args is (dialog, which), matching DialogInterface.OnClickListener.onClick, and both are read
     * inside the background task.
     */
    public static void onClickAuto(final Object[] args) {

        if (!AutoTrackUtils.isAutoTrackEnabled(1)) {
            return;
        }

        AsyncExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                try {
                    DialogInterface dialog = (DialogInterface) args[0];
                    if (dialog == null) {
                        return;
                    }

                    if (dialog instanceof AlertDialog) {
                        alertDialogAuto((AlertDialog) dialog, (Integer) args[1]);
                    } else if ("android.support.v7.app.AlertDialog".equals(dialog.getClass().getCanonicalName())) {
                        alertDialogV7Auto((Dialog) dialog, (Integer) args[1]);
                    }

                } catch (Exception e) {
                    // A non-Integer which or a non-DialogInterface first argument fails its cast
                    // here, and the event is dropped after printing.
                    e.printStackTrace();
                }
            }
        });

    }
}
