/*
 * Adapter that shows each string in the platform's built-in single-line activated list item,
 * writing it into that layout's standard text view.
 */
package nico.styTool.Adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MeiziaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MeiziaAdapter(List<String> data) {
        super(android.R.layout.simple_list_item_activated_1, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(android.R.id.text1);
        tv.setText(item);
    }
}
