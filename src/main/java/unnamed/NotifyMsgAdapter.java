/*
 * Lists NotifyMsg notifications, showing the sender's avatar and name, the creation time, the
 * message text and a read-state label for each. getView inflates a row and fills a
 * MessageViewHolder once, then reuses the tagged holder on recycled rows. The message list passed
 * in is kept by reference, not copied.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;

import java.util.List;

import nico.styTool.CircleImageView;
import nico.styTool.MyUser;
import nico.styTool.NotifyMsg;
import nico.styTool.R;

public class NotifyMsgAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<NotifyMsg> messages;

    public NotifyMsgAdapter(Context context, List<NotifyMsg> messages) {
        this.context = context;
        this.messages = messages;
        inflater = LayoutInflater.from(context);
    }

    @Override//获得总条数
    public int getCount() {
        return this.messages.size();
    }

    @Override//根据position获得指定元素
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override//根据position获得id
    public long getItemId(int position) {
        return position;
    }

    @Override//呈现元素
    public View getView(int position, View convertView, ViewGroup parent) {


        MessageViewHolder holder = null;
        if (convertView == null) {
            //将item绘制出来，实例化
            convertView = inflater.inflate(R.layout.g0,null);
            holder = new MessageViewHolder(this);
            holder.avatarView = convertView.findViewById(R.id.p0);
            holder.nameView = convertView.findViewById(R.id.p4);
            holder.statusView = convertView.findViewById(R.id.p3);
            holder.messageView = convertView.findViewById(R.id.p1);
            holder.timeView = convertView.findViewById(R.id.p2);
            convertView.setTag(holder);  //将viewHolder保存到View内
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        // The avatar is reset to the launcher icon on every bind, so a recycled row does not keep
        // the previous sender's picture when this sender has no avatar URL.
        holder.avatarView.setImageResource(R.mipmap.ic_launcher);
        NotifyMsg notify$item = this.messages.get(position);
        // The author must be non-null. A missing avatar file, or a file with no URL, leaves the
        // default icon in place.
        MyUser sender = this.messages.get(position).getAuthor();
        BmobFile avatar = sender.getAuvter();
        String avatarUrl = null;
        if (avatar != null) {

            avatarUrl = avatar.getUrl();
        }
        if(avatarUrl != null){

            ImageLoader.with(this.context).load(avatarUrl + "").into(holder.avatarView);
        }
        String senderName = sender.getUsername();
        holder.nameView.setText(senderName);
        String msgArgs = messages.get(position).getCreatedAt();
        holder.timeView.setText(msgArgs);
        String message = notify$item.getMessage();
        holder.messageView.setText(message);
        // One of two decoded labels is chosen by the message's read status.
        if (notify$item.isStatus()) {
            holder.statusView.setText(StringCodec.decodeString(new byte[]{}, ""));
        } else {
            holder.statusView.setText(StringCodec.decodeString(new byte[]{}, ""));
        }
        return convertView;
    }
}
