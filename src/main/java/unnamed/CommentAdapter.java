/*
 * Supplies list rows for the comments held in CommentListActivity_.comments, reusing row views
 * through a CommentViewHolder. Each row shows the commenter's name, content and avatar and gets a
 * click listener that inserts text mentioning the user and a long-click listener that offers a
 * copy dialog. getView also sends a post update with a completion listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dump.w.CommentListActivity_;
import dump.w.Comment_;
import dump.w.Post_;

import nico.styTool.CircleImageView;
import nico.styTool.R;

public class CommentAdapter extends BaseAdapter {   
   Context context;
   private LayoutInflater inflater;
   
   public CommentAdapter(Context _context) {
      this.context = _context;
      inflater = LayoutInflater.from(_context);
   }

   @Override
   public int getCount() {
      // The row count follows the activity's static list, so the adapter holds no copy of the
      // data.
      return CommentListActivity_.comments.size();
   }

   @Override
   public Object getItem(int position) {
      // Returns the position itself, not the comment object.
      return position;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @SuppressLint("InflateParams")
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      CommentViewHolder holder;

      // A new row is inflated only when the list has no view to recycle; its child views are
      // looked up once and kept in the holder tag.
      if (convertView == null) {
         convertView = inflater.inflate(R.layout.h, null);
         holder = new CommentViewHolder();

         holder.avatarView = (CircleImageView) convertView.findViewById(R.id.a2);
         holder.contentView = (TextView) convertView.findViewById(R.id.a3);
         holder.nameView = (TextView) convertView.findViewById(R.id.a4);


         convertView.setTag(holder);

      } else {
         holder = (CommentViewHolder) convertView.getTag();
      }

      Comment_ comment = CommentListActivity_.comments.get(position);
      // 设置昵称，图片，内容
      if(comment.getUser() != null){
         holder.nameView.setText(comment.getUser()
               .getUsername() + "");

         // 为 头像 设置图片
         String email = comment.getUser().getEmail() + ""; 
         // The avatar URL is built by placing the edited email into decoded fixed parts twice.
         email = email.replace(ByteStringDecoder.decode(new byte[] {  }, ""), "");
         ImageLoader2.getInstance()
            .displayImage(ByteStringDecoder.decode(new byte[] {  }, "") + email + ByteStringDecoder.decode(new byte[] {  }, "") + email + ByteStringDecoder.decode(new byte[] {  }, ""),
                    holder.avatarView, true);
      }

      String contentData =  comment.getContent();

      // 设置数据
      holder.contentView.setText(contentData);

      convertView.setOnClickListener(new CommentClickListener(this, comment));

      convertView.setOnLongClickListener(new CommentLongClickListener(this, comment));

      Post_ post = new Post_();
      post.setmTitle(getCount());
      post.update(CommentListActivity_.post.getObjectId(), new PostUpdateListener2(this));

      // If the user has an Auvter file, its URL is loaded into the same avatar view after the
      // email-based one.
      if(comment.getUser() != null && comment.getUser().getAuvter()!=null)
      {
         String url = comment.getUser().getAuvter()
               .getUrl() + "";
         ImageLoader2.getInstance().displayImage(comment.getUser().getAuvter()
               .getUrl() + "", holder.avatarView, true);
      }



      return convertView;

   }

}
