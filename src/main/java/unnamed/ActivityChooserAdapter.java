/*
 * Adapts a ChooserHistoryModel into rows for an ActivityChooserView dropdown. Each row shows an
 * activity's icon and label, and an optional last "see all" footer row can follow them. getCount,
 * getItemViewType and getItem share three flags and a row cap to decide which model entries become
 * rows. With the default activity hidden, row indexes shift by one into the model. The setters
 * refresh attached views only when a value actually changes. measureContentWidth briefly lifts the
 * row cap so that every row can be measured.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.ActivityChooserView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * 活动选择下拉列表的适配器
 */
public class ActivityChooserAdapter extends BaseAdapter {

    /**
     * When false and the model has a default activity, the count drops by one and getItem shifts
     * rows past model index 0.
     */
    private boolean showDefault;//是否显示默认
    private boolean showFooter;//是否显示底部
    /**
     * Only takes effect on row 0 while showDefault is also true; see getView.
     */
    private boolean highlightFirst;//是否强调显示第一项
    private ChooserHistoryModel dataModel;
    ActivityChooserView chooserView;
    /**
     * Caps the activity rows, not counting the footer; measureContentWidth overrides it for the
     * length of one call.
     */
    private int maxActivityCount;
    
    /**
	 * 返回数据模型中的活动总数
     */
    public int getDataCount() {
        return dataModel.getActivityCount();
    }

    /**
	 * 获取显示的项数
     */
    @Override
    public int getCount() {
    	//所有项总数
        int count = dataModel.getActivityCount();
        //不显示默认项时  总数要减去1
        if (!showDefault && dataModel.getDefaultActivity() != null) {
            // Example: 5 activities with a default and showDefault false gives 4; a cap of 3 gives
            // 3; the footer makes 4.
            count--;
        }
        //无论所有项个数有多大  只能取maxActivityCount个
        count = Math.min(count, maxActivityCount);
        if (showFooter) {
            count++;
        }
        return count;
    }

    /**
	 * 获取数据项
     */
    @Override
    public Object getItem(int position) {
        // The footer row returns null, so getView only casts the result for type 0 rows.
        switch (getItemViewType(position)) {
            case 1:
            	return null;
            case 0://下拉项类型
                if (!showDefault && dataModel.getDefaultActivity() != null) {
                    // Skips model index 0 so that row 0 maps to the model's second activity while
                    // the default is hidden.
                    position++;
                }
                return dataModel.getActivity(position);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id changes whenever the visible rows shift.
        return position;
    }

    /**
	 * 显示底部项时最后一项的类型为1，其余为0
     */
    @Override
    public int getItemViewType(int position) {
        // Depends on getCount, so the footer is always the last position and moves when the count
        // or cap changes.
        if (showFooter && position == getCount() - 1) {
        	return 1;
        } else {
        	return 0;
        }
    }

    /**
	 * 获得下拉视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 1:
            	// The footer view is tagged with id 1 so that a recycled view can be recognised
            	// and its title is set only once.
            	if(convertView == null || convertView.getId() != 1) {
            		convertView = LayoutInflater.from(chooserView.getContext()).inflate(
            				LayoutRes.abc_activity_chooser_view_list_item, parent, false);
            		convertView.setId(1);
            		TextView titleView = (TextView) convertView.findViewById(IdRes.title);
            		titleView.setText(chooserView.getContext().getString(StringRes.abc_activity_chooser_view_see_all));
            	}
            	return convertView;
            case 0:
            	if(convertView == null || convertView.getId() != IdRes.list_item) {
            		convertView = LayoutInflater.from(chooserView.getContext()).inflate(
            			LayoutRes.abc_activity_chooser_view_list_item, parent, false);
            	}
                PackageManager packageManager = chooserView.getContext().getPackageManager();
                // Set the icon.
                ImageView iconView = (ImageView) convertView.findViewById(IdRes.icon);
                // getItem applies the default-row shift, so the ResolveInfo matches the visible
                // row.
                ResolveInfo activity = (ResolveInfo) getItem(position);
                iconView.setImageDrawable(activity.loadIcon(packageManager));
                // Set the title.
                TextView titleView = (TextView) convertView.findViewById(IdRes.title);
                titleView.setText(activity.loadLabel(packageManager));
                // Highlight the default.
                if (showDefault && position == 0 && highlightFirst) {
                    // Activation is set explicitly on both branches because a recycled view may
                    // still carry the state of an earlier row.
                    convertView.setActivated(true);
                } else {
                    convertView.setActivated(false);
                }
                return convertView;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
	 * 获得样式类型数
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
	 * 测量所有项中的最大宽度
     */
    public int measureContentWidth() {
        // The cap is saved so it can be restored after measuring; getCount then covers every
        // activity row plus the footer.
        final int oldMaxActivityCount = maxActivityCount;
        maxActivityCount = Integer.MAX_VALUE;
        int contentWidth = 0;
        View itemView = null;
        // UNSPECIFIED specs let each row report its natural width without a parent limit.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = getCount();
        for (int i = 0; i < count; i++) {
            // A single view is reused for every row, and the parent passed is null.
            itemView = getView(i, itemView, null);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            contentWidth = Math.max(contentWidth, itemView.getMeasuredWidth());
        }
        // Restored before returning, so callers never see the raised cap.
        maxActivityCount = oldMaxActivityCount;
        return contentWidth;
    }

    /**
	 * 获得默认的活动
     */
    public ResolveInfo getDefaultActivity() {
        return dataModel.getDefaultActivity();
    }

    /**
	 * 获取数据模型
     */
    public ChooserHistoryModel getDataModel() {
        return dataModel;
    }

    /**
	 * 设置最多显示的活动数
     */
    public void setMaxActivityCount(int maxActivityCount) {
        if (this.maxActivityCount != maxActivityCount) {
            this.maxActivityCount = maxActivityCount;
            // The change notification tells attached views to re-query getCount and rebuild their
            // rows.
            notifyDataSetChanged();
        }
    }

    /**
	 * 设置模型数据
     */
    public void setDataModel(ChooserHistoryModel dataModel) {
        // The previous model is read through chooserView.o_10, and observer chooserView.o_2 is
        // moved only while the chooser is shown.
        ChooserHistoryModel oldDataModel = chooserView.o_10.getDataModel();
        if (oldDataModel != null && chooserView.isShown()) {
            oldDataModel.unregisterObserver(chooserView.o_2);
        }
        this.dataModel = dataModel;
        if (dataModel != null && chooserView.isShown()) {
            dataModel.registerObserver(chooserView.o_2);
        }
        // Notifies even when the new model is null or the same object.
        notifyDataSetChanged();
    }

    /**
	 * 设置是否显示底部的“查看全部”项
     */
    public void setShowFooter(boolean showFooter) {
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    /**
	 * 设置 是否展示给定活动的默认设置
     * @param showDefaultActivity
     *            True to show the default activity.
     * @param highlightDefaultActivity
     *            True to highlight the default activity.
     */
    public void setDefaultItemVisibility(boolean showDefaultActivity, boolean highlightDefaultActivity) {
        // One notification covers a change in either flag.
        if (showDefault != showDefaultActivity || highlightFirst != highlightDefaultActivity) {
            showDefault = showDefaultActivity;
            highlightFirst = highlightDefaultActivity;
            notifyDataSetChanged();
        }
    }

    public boolean isShowDefault() {
        return showDefault;
    }
}
