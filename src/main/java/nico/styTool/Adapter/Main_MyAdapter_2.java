/*
 * Adapter for one-line rows that sets each item's title and applies the app font to that same
 * view.
 */
package nico.styTool.Adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import nico.styTool.R;

import unnamed.OneLineItem;
import unnamed.Utils;

public class Main_MyAdapter_2 extends BaseQuickAdapter<OneLineItem, BaseViewHolder> {
    public Main_MyAdapter_2(int layoutResId, List<OneLineItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OneLineItem item) {
        helper.setText(R.id.o8, item.title);
        TextView tv = helper.getView(R.id.o8);
        Utils.applyFont(tv);
    }
}
