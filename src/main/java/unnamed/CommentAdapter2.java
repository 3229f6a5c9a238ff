/*
 * Backs a list view with comment rows: for each Comment in the supplied list it shows the author's
 * avatar, username, comment text and a relative creation time from DateFormatter. Rows are reused
 * through a ViewHolder7 kept in each view's tag, so the findViewById lookups run only when a row
 * is first inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import nico.styTool.Comment;
import nico.styTool.MyUser;
import nico.styTool.R;

public class CommentAdapter2 extends BaseAdapter {
    private List<Comment> comments;
    private LayoutInflater inflater;
private Context context;
    public CommentAdapter2(Context context, List<Comment> comments) {
        this.context=context;
        this.comments = comments;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just list positions, so an item's id changes if the list is reordered or an
        // earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder7 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fy, null);
            holder = new ViewHolder7(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.os);
            holder.text2 = (TextView) convertView.findViewById(R.id.or);
            holder.text1 = (TextView) convertView.findViewById(R.id.on);
            holder.timestamp = (TextView) convertView.findViewById(R.id.oo);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was attached when it was first
            // inflated.
            holder = (ViewHolder7) convertView.getTag();
        }
        // Reset to the launcher icon first, because a recycled row would otherwise keep the
        // previous author's avatar when this user has none.
        holder.icon.setImageResource(R.mipmap.ic_launcher);
        Comment comment= comments.get(position);
        MyUser user=comment.getUser();
        if(user.getAuvter()!=null)
            Glide.with(context).load("" + user.getAuvter().getUrl()).into(holder.icon);
        holder.text2.setText(user.getUsername());
        holder.text1.setText(comment.getComment());

    holder.timestamp.setText(DateFormatter.formatRelativeTime( comment.getCreatedAt()));

        return convertView;
    }
}
