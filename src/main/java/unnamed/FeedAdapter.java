/*
 * Sectioned feed adapter in which each video post is a section header (ChatHolder) and each
 * section's children are ListHolders. Each ListHolder's inner list view shows the nested comment
 * adapter. The section count follows the video list, and every section reports the same child
 * count. Binding a child starts a Bmob comment query. Its listener replaces the static
 * sharedComments list and notifies the nested adapter, so comment rows refresh once results
 * arrive. Header clicks and long presses are passed to itemListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nico.styTool.BILIBILI;
import nico.styTool.Comment;
import nico.styTool.MyUser;
import nico.styTool.R;

//留言板适配器
public class FeedAdapter extends SectionedAdapter {
    //文章与留言
    private ArrayList<BILIBILI> videos;
    /**
     * The click listeners read this when a click happens, so it can be set or swapped after rows
     * are bound.
     */
    ItemClickCallback2 itemListener;
    /**
     * Set on every comment row's list view and notified by CommentFindListener2 when a query
     * succeeds.
     */
    CommentAdapter2 adapter;
    private List<Comment> comments;
    /**
     * Static, so all FeedAdapter instances and all query results share one list; each successful
     * query replaces it whole.
     */
    static List<Comment> sharedComments = new ArrayList<>();
    private Context context;

    public FeedAdapter(LayoutHost layoutHost, Context context, ArrayList<BILIBILI> data) {
        super(layoutHost);
        this.videos = data;
        this.context = context;
    }
    //时间转换
    private String formatTime(String times) {
        //String字符串转Date时间
        Date date = parseDate(times);
        // diff is the time from the parsed creation time to now, in milliseconds. Dividing by 1000
        // makes the value named day a count of seconds.
        Date date1 = new Date(System.currentTimeMillis());
        long diff = date1.getTime() - date.getTime();
        long day = diff / (1000);


        //时间差
        if (day < 60 && day > 0) {
            //小于1分钟
            return day + StringDecoder.decode(new byte[]{}, "");

            //1分钟<时间差<1小时
        } else if (day > 60 && day < 3600) {
            // Example: 90,000 ms gives 90 s, which lies between 60 and 3600, so this returns 90 /
            // 60 = 1 plus the unit suffix.
            return day / 60 + StringDecoder.decode(new byte[]{}, "");

            //1小时<差<1天
        } else if (day < 3600 * 24 && day > 3600) {
            return day / 3600 + StringDecoder.decode(new byte[]{}, "");

            //1天<差<2天
        } else if (day < 3600 * 24 * 2 && day > 3600 * 24) {
            return StringDecoder.decode(new byte[]{}, "");

            //2天<差<3天
        } else if (day < 3600 * 24 * 3 && day > 3600 * 24 * 2) {
            return StringDecoder.decode(new byte[]{}, "");

            //3天<差<30天
        } else if (day < 3600 * 24 * 30 && day > 3600 * 24 * 3) {
            // Example: 10 days is 864,000 s, and 864,000 / 86,400 = 10.
            return day / (24 * 3600) + StringDecoder.decode(new byte[]{}, "");

            //1月<差<1年
        } else if (day < 3600 * 24 * 365 && day > 3600 * 24 * 30) {
            // Subtracts calendar month fields rather than elapsed time, so a post from March seen
            // in May gives 4 - 2 = 2.
            return (date1.getMonth() - date.getMonth()) + StringDecoder.decode(new byte[]{}, "");

            //其他情况
        } else {
            // Every comparison above is strict. Exact boundary values such as 60 or 3600 s, and
            // zero or negative differences, land here. They are divided by 946,080,000 s, which
            // gives 0 for any difference under that.
            return (day / (3600L * 24 * 365 * 30)) + StringDecoder.decode(new byte[]{}, "");
        }
    }//时间转换
    /**
     * Builds a fresh formatter on each call, so no SimpleDateFormat is shared between calls. A
     * string that does not match the pattern prints a stack trace and yields null.
     */
    private Date parseDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, ""));
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    protected BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Child rows use the ListHolder from createVideoHolder, inflated from R.layout.f7.
        return createVideoHolder(parent, viewType);
    }

    //获得标头计数
    @Override
    protected int getSectionCount() {
        // A null video list gives zero sections instead of throwing.
        if (videos == null) {
            return 0;
        } else {
            return videos.size();
        }
    }

    //获得项数
    @Override
    protected int getItemCountInSection(int section) {
        // Ignores the section index, so every section has the same number of children.
        if (comments == null) {
            return 0;
        } else {
            return comments.size();
        }
    }

        //主视图
    @Override
    protected ChatHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; the list attaches the view itself when it lays out the row.
        return new ChatHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.fw, parent, false));
    }//视频视图
    protected ListHolder createVideoHolder(ViewGroup parent, int viewType) {
        return new ListHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.f7, parent, false));
    }

        //视图绑定
    @Override
    protected void onBindViewHolder2(BaseHolder holder, int section) {
        // The cast holds because createHeaderViewHolder always returns a ChatHolder.
        bindVideoHolder((ChatHolder) holder, section);
    }

    //发言视图
    @Override
    protected void onBindChildViewHolder(BaseHolder holder, final int section, final int position) {
        // The cast holds because createItemViewHolder always returns a ListHolder.
        bindCommentHolder((ListHolder) holder, section, position);

    }//设置项目监听器
    public void setItemListener(ItemClickCallback2 listener) {
        itemListener = listener;
    }

    //视频信息绑定
    protected void bindVideoHolder(final ChatHolder holder, int section) {
        //默认头像
        holder.avatar.setImageResource(R.mipmap.ic_launcher);
        //视频内容、视频作者、视频发布者属性
        BILIBILI v = videos.get(section);
        // Header rows are recycled, so the default icon set just above keeps the previous author's
        // avatar from showing while a new one loads or when this author has none.
        MyUser author = v.getUser();
        //作者信息
        //头像链接
        //读取头像
        if (author.getAuvter() != null) {
            String url1 = "" + author.getAuvter().getUrl();
            ImageLoader.with(context).load(url1).into(holder.avatar);
        }
        //作者昵称
        holder.nameText.setText(author.getUsername());
        //获取性格
        if (author.getPersonality() != null) {
            //如果大于显示到22号
            String str = author.getPersonality().toString();
            // Example: 30 characters of personality text become the first 22 characters plus the
            // decoded suffix. Here timeText shows the personality, and messageText below shows the
            // relative time.
            if (str.length() > 22) {
                str = author.getPersonality().substring(0, 22) + StringDecoder.decode(new byte[]{}, "");
            }
            holder.timeText.setText(str);
        }
        holder.messageText.setText(formatTime(v.getCreatedAt()));//这里有个formatTIme函数格式化当作时间
        holder.statusText.setText(v.getContent());

        //设置项目点击监听器、长按监听器
        holder.itemView.setOnClickListener(new ItemClickListener3(this, holder));
        // Both listeners hold the holder rather than a fixed position, so the position they pass
        // is read at click time and stays correct after rows move.
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }//留言绑定
    /**
     * Each child bind starts a new asynchronous query, ordered and including a related field, and
     * limited to 4 results. The list view gets the current nested adapter at once; the query's
     * listener later swaps sharedComments and calls notifyDataSetChanged on that adapter.
     */
    protected void bindCommentHolder(ListHolder holder, final int section, final int position) {
        Comment comment = sharedComments.get(position);
        MyUser m = BmobUser.getCurrentUser(MyUser.class);
        BmobQuery<Comment> bmobQuery = new BmobQuery<Comment>();//查询出来的都是Comment类的属性
        bmobQuery.order(StringDecoder.decode(new byte[]{}, ""));
        bmobQuery.include(StringDecoder.decode(new byte[]{}, ""));
        //设置查询数据条数
        bmobQuery.setLimit(4);
        //执行查询方法
        bmobQuery.findObjects(new CommentFindListener2(this));

        //设置适配器
        holder.listView.setAdapter(adapter);
    }
}
