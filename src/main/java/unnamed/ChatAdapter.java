/*
 * Feeds a list of Chat messages to an Android list view, showing each as either a text bubble or
 * an image bubble. getItemViewType reads the view type stored on each Chat. getView inflates one
 * of two layouts for a fresh row, or reuses the holder tagged on a recycled row. A message goes on
 * the right side when its sender name equals the userName given at construction, and on the left
 * otherwise. Image content is loaded by Glide when the URL contains a decoded marker string, and
 * otherwise by Picasso with the shared scaling transform.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

import nico.styTool.Chat;
import nico.styTool.R;

public class ChatAdapter extends BaseAdapter {

    /**
     * The backing list is kept by reference, not copied, so changes the caller makes to it show up
     * after the list view is told to refresh.
     */
    private List<Chat> chats;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Name of the local user; a Chat whose getName equals it is drawn on the right-hand side.
     */
    private String userName;
    /**
     * One transform instance is shared by every Picasso load in this adapter, so all those images
     * pass through the same width cap.
     */
    private Transformation transform = new ChatAvatarTransform(this);

    public ChatAdapter(Context context, List<Chat> chats, String userName) {


        this.context = context;
        this.chats = chats;
        this.inflater = LayoutInflater.from(context);
        this.userName = userName;
    }

    @Override//获得总条数
    public int getCount() {
        return this.chats.size();
    }

    @Override//根据position获得指定元素
    public Object getItem(int position) {
        return this.chats.get(position);
    }

    @Override//根据position获得id
    public long getItemId(int position) {
        // Ids follow positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts exist, matching the type values 0 (text) and 1 (image) handled in
        // getView; the list view recycles rows only within the same type.
        return 2;
    }

    @Override//获得参数position条目的类别
    public int getItemViewType(int position) {

        // The type comes from the Chat itself; with a type count of 2, the framework requires the
        // value to be 0 or 1.
        return this.chats.get(position).getViewtype();

    }

    @Override//呈现元素
    public View getView(int position, View convertView, ViewGroup parent) {

        // The type is read before the null check because both branches switch on it. A recycled
        // convertView comes from a row of the same type, which makes the tag casts below match.
        int viewType = getItemViewType(position);
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.gj, null);
                    ChatTextHolder textViewHolder = new ChatTextHolder(this, convertView);

                    // The Chat's name must be non-null here; this sender check decides which half
                    // of the bubble layout is shown.
                    if (this.chats.get(position).getName().equals(this.userName)) {
                        // 表示这个消息是我的
                        textViewHolder.leftLayout.setVisibility(View.GONE);
                        textViewHolder.rightLayout.setVisibility(View.VISIBLE);

                        textViewHolder.rightText.setText(this.chats.get(position).getContent());
                    } else {
                        textViewHolder.leftLayout.setVisibility(View.VISIBLE);
                        textViewHolder.leftText.setText(this.chats.get(position).getContent());
                        textViewHolder.rightLayout.setVisibility(View.GONE);
                    }

                    // Storing the holder as the tag lets the recycle branch find the child views
                    // without looking them up again.
                    convertView.setTag(textViewHolder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.gk, null);
                    ViewHolder6 imgViewHolder = new ViewHolder6(this, convertView);

                    if (this.chats.get(position).getName().equals(this.userName)) {

                        imgViewHolder.firstLayout.setVisibility(View.GONE);

                        imgViewHolder.secondLayout.setVisibility(View.VISIBLE);

                        // For image rows the message content is the image URL.
                        String url = this.chats.get(position).getContent();

                        // The marker is decoded again on every call. URLs containing it go to
                        // Glide with no resizing, and the rest go to Picasso scaled by the
                        // transform.
                        if (url.contains(StringCodec.decodeString(new byte[]{}, ""))) {

                            Glide.with(this.context).load(url).into(imgViewHolder.secondIcon);
                        } else {

                            // 其他图片按最大宽度缩小后显示
                            Picasso.with(this.context).load(this.chats.get(position).getContent()).transform(this.transform).into(imgViewHolder.secondIcon);
                        }
                    } else {
                        imgViewHolder.firstLayout.setVisibility(View.VISIBLE);
                        imgViewHolder.secondLayout.setVisibility(View.GONE);

                        String url = this.chats.get(position).getContent();
                        if (url.contains(StringCodec.decodeString(new byte[]{}, ""))) {
                            Glide.with(this.context).load(url).into(imgViewHolder.firstIcon);
                        } else {

                            Picasso.with(this.context).load(this.chats.get(position).getContent()).transform(this.transform).into(imgViewHolder.firstIcon);
                        }
                    }

                    convertView.setTag(imgViewHolder);
                    break;
            }
        } else {

            // On a recycled row, both side layouts have their visibility set again, because the
            // reused view still shows the previous message's side.
            switch (viewType) {
                case 0:

                    ChatTextHolder txtHolder = (ChatTextHolder) convertView.getTag();
                    if (this.chats.get(position).getName().equals(this.userName)) {
                        // 表示这个消息是我的
                        txtHolder.leftLayout.setVisibility(View.GONE);
                        txtHolder.rightLayout.setVisibility(View.VISIBLE);

                        txtHolder.rightText.setText(this.chats.get(position).getContent());
                    } else {
                        txtHolder.leftLayout.setVisibility(View.VISIBLE);
                        txtHolder.leftText.setText(this.chats.get(position).getContent());
                        txtHolder.rightLayout.setVisibility(View.GONE);
                    }
                    break;
                case 1:

                    // The cast relies on the recycled row having been built by the case 1 branch,
                    // which tagged it with a ViewHolder6.
                    ViewHolder6 imgHolder = (ViewHolder6) convertView.getTag();
                    if (this.chats.get(position).getName().equals(this.userName)) {
                        imgHolder.firstLayout.setVisibility(View.GONE);
                        imgHolder.secondLayout.setVisibility(View.VISIBLE);

                        String url = this.chats.get(position).getContent();
                        if (url.contains(StringCodec.decodeString(new byte[]{}, ""))) {

                            Glide.with(this.context).load(url).into(imgHolder.secondIcon);
                        } else {

                            Picasso.with(this.context).load(this.chats.get(position).getContent()).transform(this.transform).into(imgHolder.secondIcon);
                        }
                    } else {

                        imgHolder.firstLayout.setVisibility(View.VISIBLE);
                        imgHolder.secondLayout.setVisibility(View.GONE);

                        String url = this.chats.get(position).getContent();
                        if (url.contains(StringCodec.decodeString(new byte[]{}, ""))) {

                            Glide.with(this.context).load(url).into(imgHolder.firstIcon);
                        } else {

                            Picasso.with(this.context).load(this.chats.get(position).getContent()).transform(this.transform).into(imgHolder.firstIcon);
                        }
                    }
                    break;
            }

        }
        return convertView;
    }
}
