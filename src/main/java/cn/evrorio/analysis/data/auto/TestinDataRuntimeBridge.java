package cn.evrorio.analysis.data.auto;

import android.text.TextUtils;

/**
 * Single entry point for instrumented listener calls. It routes by hook name to the per-widget
 * handler and passes the listener's arguments on unchanged.
 */
public class TestinDataRuntimeBridge {

    /**
     * Empty or null names and a null args array are ignored, and unknown names fall through with
     * no effect. Each handler indexes args by the listener's parameter order, so callers must keep
     * that order.
     */
    public static void autoTrack(String methodName, Object[] args) {
        if(TextUtils.isEmpty(methodName)){
            return;
        }

        if(args == null){
            return;
        }

        // Item click and item select share one handler and the same event name, so they cannot be
        // told apart downstream.
        if(methodName.equals("onViewClick")) {
            // onClick(View view)
            ViewAuto.onClickAuto(args);
        }else if(methodName.equals("onAdapterViewItemClick") || methodName.equals("onAdapterViewItemSelected")) {
            // onItemClick(AdapterView<?> parent, View view, int position, long id)
            // onItemSelected(AdapterView<?> parent, View view, int position, long id)
            AdapterViewAuto.onAdapterViewClickAuto(args);
        }else if(methodName.equals("onFragmentResume")) {
            // onResume()
            FragmentAuto.onResumeAuto(args);
        }else if(methodName.equals("onFragmentHiddenChanged")) {
            // onHiddenChanged(boolean hidden)
            FragmentAuto.onHiddenChangedAuto(args);
        }else if(methodName.equals("onFragmentUserVisibleHint")) {
            // setUserVisibleHint(boolean isVisibleToUser)
            FragmentAuto.setUserVisibleHintAuto(args);
        }else if(methodName.equals("onCheckBoxCheckedChanged")) {
            // onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            CheckBoxAuto.onCheckedChangedAuto(args);
        }else if(methodName.equals("onRadioGroupCheckedChanged")) {
            // onCheckedChanged(RadioGroup group, int checkedId)
            RadioGroupAuto.onCheckedChangedAuto(args);
        }else if(methodName.equals("onDialogClick")) {
            // onClick(@NonNull DialogInterface dialog, int which)
            AlertDialogAuto.onClickAuto(args);

        }else if(methodName.equals("onExpandableListViewGroupClick")) {
            // onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id)
            ExpandableListViewAuto.onGroupClickAuto(args);
        }else if(methodName.equals("onExpandableListViewChildClick")) {
            // onChildClick(ExpandableListView expandableListView, View v, int groupPosition, int childPosition, long id)
            ExpandableListViewAuto.onChildClickAuto(args);
        }else if(methodName.equals("onSeekBarStopTrackingTouch")) {
            // onStopTrackingTouch(SeekBar seekBar)
            SeekBarAuto.onStopTrackingTouchAuto(args);
        }else if(methodName.equals("onRatingBarRatingChanged")) {
            // onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            RatingBarAuto.onRatingChangedAuto(args);
        }
    }
}
