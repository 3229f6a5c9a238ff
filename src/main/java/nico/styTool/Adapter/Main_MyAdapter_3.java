/*
 * Adapter for rows with two text views, filled from the item's title and subtitle. Unlike the
 * other row adapters, it applies no custom font.
 */
package nico.styTool.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import nico.styTool.R;

import unnamed.IconTextItem;

public class Main_MyAdapter_3 extends BaseQuickAdapter<IconTextItem, BaseViewHolder> {
    public Main_MyAdapter_3(int layoutResId, List<IconTextItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IconTextItem item) {
        helper.setText(R.id.o8, item.title)
                .setText(R.id.o2, item.subtitle);
    }
}
