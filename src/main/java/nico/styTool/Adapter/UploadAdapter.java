/*
 * Adapter that binds each string in the list to a single text view in its row layout.
 */
package nico.styTool.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import nico.styTool.R;

public class UploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UploadAdapter(ArrayList<String> data) {
        super(R.layout.ce, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.eu, item);
    }
}
