/*
 * Records page views of eb objects through TestinDataApi.trackPage, from resume, hidden-change and
 * visible-hint callbacks. A page is tracked when the object is valid, not hidden, has a true
 * user-visible hint and is not ignored. The hidden and hint callbacks also require it to be
 * resumed, so the record follows whichever condition becomes true last. These run on the caller's
 * thread without an isAutoTrackEnabled check.
 */
package cn.evrorio.analysis.data.auto;

import cn.evrorio.analysis.data.AutoTrackUtils;
import cn.evrorio.analysis.data.TestinDataApi;

import unnamed.eb;

/**
 * Fragment 页面浏览操作
 */
public class FragmentAuto {

    public static void onResumeAuto(Object... hookObj) {
        try {


            // hookObj[0] is the object whose lifecycle callback fired.
            eb fragment = (eb) (hookObj[0]);
            if (AutoTrackUtils.isInvalid(fragment)) {
                return;
            }

            if (fragment.isHidden()) {
                return;
            }
            if (!fragment.getUserVisibleHint()) {
                return;
            }

            if (AutoTrackUtils.isIgnored(fragment)) {
                return;
            }
            TestinDataApi.trackPage(fragment);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onHiddenChangedAuto(Object... hookObj) {
        try {


            eb fragment = (eb) (hookObj[0]);
            if (AutoTrackUtils.isInvalid(fragment)) {
                return;
            }
            // hookObj[1] is the new hidden value; it is read from the argument rather than from
            // isHidden().
            boolean isHidden = (boolean) (hookObj[1]);
            // only tracked when the hooked flag is false
            if (isHidden) {
                return;
            }
            if (!fragment.getUserVisibleHint()) {
                return;
            }

            // Requiring the resumed state leaves a not-yet-resumed page to onResumeAuto, which
            // records it when resume arrives.
            if (fragment.isResumed()) {
                if (AutoTrackUtils.isIgnored(fragment)) {
                    return;
                }
                TestinDataApi.trackPage(fragment);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setUserVisibleHintAuto(Object... hookObj) {
        try {

            eb fragment = (eb) (hookObj[0]);
            if (AutoTrackUtils.isInvalid(fragment)) {
                return;
            }
            // hookObj[1] is the new isVisibleToUser value passed to setUserVisibleHint.
            boolean isVisibleToUser = (boolean) (hookObj[1]);

            if (!isVisibleToUser) {
                return;
            }
            if (fragment.isHidden()) {
                return;
            }

            if (fragment.isResumed()) {
                if (AutoTrackUtils.isIgnored(fragment)) {
                    return;
                }
                TestinDataApi.trackPage(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
