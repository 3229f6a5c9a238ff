/*
 * Adapter for two-line rows that sets a title and a subtitle and then applies the app font to the
 * title view.
 */
package nico.styTool.Adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import nico.styTool.R;

import unnamed.TwoLineItem;
import unnamed.Utils;

public class Main_MyAdapter_1 extends BaseQuickAdapter<TwoLineItem, BaseViewHolder> {
    public Main_MyAdapter_1(int layoutResId, List<TwoLineItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TwoLineItem item) {
        helper.setText(R.id.o8, item.title)
                .setText(R.id.o9, item.subtitle);
        TextView tv = helper.getView(R.id.o8);
        // Only the title view gets the font; the subtitle keeps the layout's default.
        Utils.applyFont(tv);
    }
}
