/*
 * Receives the result of a post query for the comment list screen. On success it stores the like
 * count and sends an update raising it by one. It then fills the header with name, content and
 * avatar and attaches the post long-click menu; on error nothing happens.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.w.CommentListActivity_;
import dump.w.Post_;

import nico.styTool.CircleImageView;
import nico.styTool.MyUser;
import nico.styTool.R;

public class PostQueryListener extends QueryListener {

   final CommentListActivity_ activity;

   public PostQueryListener(CommentListActivity_ _activity) {
      this.activity = _activity;
   }

   @Override
   public void done(Object result, BmobException e) {
      // The untyped query result is cast to Post_ before being passed on.
      Post_ data2 = (Post_) result;
      this.handleLikeResult(data2, e);
   }

   public void handleLikeResult(Post_ data, BmobException e) {
      if (e == null) {
         // The fetched count is stored in the activity first, so the update below adds one to this
         // fresh value.
         CommentListActivity_.setLikeCount(activity, data.getLikeNum().intValue());
         MyUser user = BmobUser.getCurrentUser(MyUser.class);
         Post_ valuePost = new Post_();

         valuePost.setLikeNum(CommentListActivity_.getLikeCount(activity) + 1);
         valuePost.update(CommentListActivity_.post.getObjectId(), new LikeCountUpdateListener(this));

         TextView nameView = (TextView) activity.findViewById(R.id.c4);
         // The name shown comes from a stored preference, not from the post.
         nameView.setText(PrefsStore.getPreference(activity, ByteStringDecoder.decode(new byte[] {  }, ""), "") + "");

         TextView contentView = (TextView) activity.findViewById(R.id.c5);
         contentView.setText(data.getContent() + "");

         CircleImageView avatarView = (CircleImageView) activity
               .findViewById(R.id.a5g);
         // The avatar is first built from the author's email, as in CommentAdapter, and then
         // replaced when an Auvter file exists.
         String email = data.getAuthor().getEmail() + "";
         email = email.replace(ByteStringDecoder.decode(new byte[] {  }, ""), "");
         ImageLoader2.getInstance()
               .displayImage(ByteStringDecoder.decode(new byte[] {  }, "") + email + ByteStringDecoder.decode(new byte[] {  }, "") + email + ByteStringDecoder.decode(new byte[] {  }, ""),
                     avatarView, true);


         if (data.getAuthor().getAuvter() != null) {
            String url = data.getAuthor().getAuvter()
                  .getUrl() + "";
            // The URL loaded here comes from the author of the activity's static post.
            ImageLoader2.getInstance().displayImage(CommentListActivity_.post.getAuthor().getAuvter()
                  .getUrl() + "", avatarView, true);
         }

         LinearLayout layout = (LinearLayout) activity
               .findViewById(R.id.c3);

         layout.setOnLongClickListener(new PostLongClickListener(this, data,
               user));
      }
   }

}
