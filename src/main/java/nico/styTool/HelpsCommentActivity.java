/*
 * Shows one post passed in through the launching intent and adds one to its like count on the
 * server. It lists up to 50 comments fetched from Bmob into a list shared with the ListView
 * adapter, filled later by the asynchronous find listener. Submitting requires a logged-in user
 * and saves a Comment whose ReplySaveListener receives the user and text. notifyAuthor pushes a
 * message to the post's author and stores a NotifyMsg. The static methods at the end expose
 * private members and methods to code outside this class, such as the listener objects it creates.
 */
package nico.styTool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.bmob.v3.BmobPushManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentAdapter2;
import unnamed.CommentClickListener3;
import unnamed.CommentFindListener3;
import unnamed.CommentSaveListener2;
import unnamed.CommentUpdateListener;
import unnamed.ImageSpanBuilder;
import unnamed.ReplySaveListener;
import unnamed.StringDecoder;

public class HelpsCommentActivity extends Activity {
    private ListView listView;

    private List<Comment> comments;
    private BILIBILI post;
    private CommentAdapter2 commentAdapter;
    private boolean enabled = true;


    /**
     * 查询评论数据
     */
    private void queryComments() {
        // Matches comments whose pointer field refers to this post, caps results at 50, and
        // includes a related object so its fields come back in the same query. Results arrive
        // asynchronously in CommentFindListener3.
        BmobQuery query = new BmobQuery();
        query.addWhereEqualTo(StringDecoder.decode(new byte[]{}, ""), new BmobPointer(post));
        query.setLimit(50);
        query.include(StringDecoder.decode(new byte[]{}, ""));
        query.findObjects(new CommentFindListener3(this));
    }

    private void initData() {
        // The extra must hold a BILIBILI; if it is missing, post is null and the next line throws
        // NullPointerException.
        post = (BILIBILI) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, ""));

        int number = post.getLikeNum();
        // 当前用户
        MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);

        // 点赞数+1，并更新到服务器
        BILIBILI p = new BILIBILI();
        // A new object holding only the like count is updated by objectId, so only that field is
        // sent. The count comes from the intent's copy, for example 7 becomes 8, and each opening
        // adds one.
        p.setLikeNum(number + 1);
        p.update(post.getObjectId(), new CommentUpdateListener(this));

        // replaceAll treats its first argument as a regular expression.
        ImageSpanBuilder.applyImageSpans(HelpsCommentActivity.this, post.getContent().replaceAll(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
        Toast.makeText(this, post.getPushdate(), Toast.LENGTH_SHORT).show();

        // The query is asynchronous, so the list starts empty and the adapter below wraps this
        // same list for results that arrive later.
        comments = new ArrayList<>();
        if (comments.size() == 0) {
            queryComments();
        }
        commentAdapter = new CommentAdapter2(this, comments);
        listView.setAdapter(commentAdapter);
    }


    /**
     * 提交评论到服务器
     */
    private void saveComment(final String content, final MyUser currentUser) {
        // Links the comment to its author and post; the save runs asynchronously.
        final Comment comment = new Comment();
        comment.setUser(currentUser);
        comment.setHelps(post);
        comment.setComment(content);
        // 将评论数据上传服务器
        comment.save(new ReplySaveListener(this, currentUser, content));
    }


    private void notifyAuthor(MyUser currentUser, String content) {
        // 获取目标用户（帖子的作者）
        String targetUserId = post.getUser().getObjectId();
        // The push goes to installations whose decoded field equals the author's objectId, and the
        // text starts with the commenter's username.
        BmobPushManager bmobPushManager = new BmobPushManager();
        BmobQuery query = new BmobQuery();
        // 设置目标用户
        query.addWhereEqualTo(StringDecoder.decode(new byte[]{}, ""), targetUserId);
        // 设置推送查询
        bmobPushManager.setQuery(query);
        // 推送消息
        bmobPushManager.pushMessage(currentUser.getUsername() + StringDecoder.decode(new byte[]{}, ""));

        // 创建消息实体类，并上传服务器
        NotifyMsg msg = new NotifyMsg();
        // The recipient is the post's author, the sender is the commenter, and the status starts
        // as false.
        msg.setHelps(post);
        msg.setUser(post.getUser());
        msg.setAuthor(currentUser);
        msg.setStatus(false);
        msg.setMessage(content);
        msg.save(new CommentSaveListener2(this));
    }


    private void initViews() {
        listView = (ListView) findViewById(R.id.op);
        Button sendComment = (Button) findViewById(R.id.pd);
        sendComment.setOnClickListener(new CommentClickListener3(this));
    }


    private void submitComment() {
        // 只有登录用户才能回复评论
        MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);
        // Logged-out users are sent to app_th, and text that is empty after trimming is ignored
        // without feedback.
        if (currentUser != null) {
            String content = ((EditText) findViewById(R.id.pc)).getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            saveComment(content, currentUser);
        } else {
            // 跳转登录
            startActivity(new Intent(this, app_th.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft);
        // Must run before initData, which sets the adapter on listView.
        initViews();
        initData();
    }

    public static void triggerQuery(HelpsCommentActivity activity) {activity.queryComments();}
    public static List getComments(HelpsCommentActivity activity) {return activity.comments;}
    public static BILIBILI getPost(HelpsCommentActivity activity) {return activity.post;}
    public static CommentAdapter2 getCommentAdapter(HelpsCommentActivity activity) {return activity.commentAdapter;}
    /**
     * Returns the value it was given, not a previous state.
     */
    public static boolean setEnabled(HelpsCommentActivity activity, boolean enabled) {activity.enabled = enabled;return enabled;}
    public static void sendComment(HelpsCommentActivity activity) {activity.submitComment();}
    public static void notifyAuthorOf(HelpsCommentActivity activity, MyUser currentUser, String content) {activity.notifyAuthor(currentUser, content);}
}
