/*
 * Adapter whose rows each show a string and an image loaded from a file path built from that
 * string. convert passes only the holder to bindItem. bindItem reads the string at the holder's
 * adapter position, sets it as the label, and asks the image loader to load the built path into
 * the image view.
 */
package nico.styTool.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import nico.styTool.R;

import unnamed.ImageLoader;
import unnamed.RequestBuilder;
import unnamed.RequestManager;
import unnamed.Utils;

public class HomeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public HomeAdapter(List<String> data) {
        super(R.layout.co, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindItem(helper);
    }

    public void bindItem(BaseViewHolder helper) {
        // The text comes from the holder's current position, not from the item argument passed to
        // convert.
        String text = getItem(helper.getAdapterPosition());
        helper.<TextView>getView(R.id.gd).setText(text);

        ImageView imgView = helper.getView(R.id.gc);
        Context context = mContext;
        RequestManager requestManager = ImageLoader.with(context);
        String str1 = Utils.getExternalPath();
        // The path is the external storage root, then a fixed folder, then the item text, then
        // "/cardPreview.jpg". For example, item "abc" ends in
        // ".../.profilecard/abc/cardPreview.jpg".
        StringBuilder sb = new StringBuilder();
        sb.append(str1);
        sb.append("/tencent/MobileQQ/.profilecard/");
        sb.append(text);
        sb.append("/cardPreview.jpg");
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder.load(sb.toString());
        requestBuilder.into(imgView);

    }

}
