/*
 * Backs a chat list with a list of ChatMessage objects and uses two row layouts: one for messages
 * whose sender is RECEIVED and one for all others. Each new row caches its text and avatar views
 * in a ViewHolder4 stored as the row's tag. Every bind loads the avatar, sets the message text and
 * attaches a long-click listener that copies that position's text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import nico.styTool.CircleImageView;
import nico.styTool.MyUser;
import nico.styTool.R;

public class ChatMessageAdapter extends BaseAdapter {

    Context context;
    List<ChatMessage> messages;
    private LayoutInflater inflater;
    private MyUser currentUser;
    private MyUser cachedUser = null;

    public ChatMessageAdapter(Context context, List<ChatMessage> messages, MyUser currentUser) {
        this.context = context;
        this.messages = messages;
        this.currentUser = currentUser;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        // Type 0 is for received messages and type 1 for all others; getViewTypeCount must stay 2
        // to match these values, so that recycled views come back with the right layout.
        if (message.getSender() == MessageType.RECEIVED) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final ViewHolder4 holder;
        // A recycled view already carries its holder in its tag, so only new views are inflated,
        // and the layout is picked from the type of the position being shown.
        if (convertView == null) {

            final int viewType = getItemViewType(position);

            if (viewType == 0) {
                vi = inflater.inflate(R.layout.ga, null);
                holder = new ViewHolder4(this);
                holder.text = (TextView) vi.findViewById(R.id.pn);
                holder.avatar = (CircleImageView) vi.findViewById(R.id.po);
            } else {
                vi = inflater.inflate(R.layout.gb, null);
                holder = new ViewHolder4(this);
                holder.text = (TextView) vi.findViewById(R.id.pp);
                holder.avatar = (CircleImageView) vi.findViewById(R.id.pq);
            }

            vi.setTag(holder);

        } else {
            holder = (ViewHolder4) vi.getTag();
        }

        //头像
        String photo_url = ByteStringDecoder.decode(new byte[]{}, "");
        AvatarImageLoader.getInstance().displayImage(photo_url, holder.avatar, true);

        ChatMessage message = messages.get(position);
        // A fresh listener on each bind captures the current position, so a recycled row copies
        // the message it now shows, not the one it showed before.
        vi.setOnLongClickListener(new CopyOnLongClickListener(this, position));

        holder.text.setText(messages.get(position).getText());
        return vi;
    }


}
