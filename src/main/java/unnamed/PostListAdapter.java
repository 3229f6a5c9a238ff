/*
 * Backs the post list view from the fragment's shared static posts list. Each row shows a post's
 * creation time and its decoded content, and tapping a row opens the edit dialog for that post.
 * Rows are recycled through a holder stored as the view's tag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dump.r.Post;

import nico.styTool.R;

class PostListAdapter extends BaseAdapter {
    final PostListFragment owner;
    Context context;
    private LayoutInflater inflater;

    PostListAdapter(PostListFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count always equals the size of PostListFragment.posts.
        return PostListFragment.posts.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the position, so callers get an index rather than a
        // Post.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelHolder labelHolder;
        // Only a fresh view is inflated and has its text views looked up; a recycled view reuses
        // the holder saved in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fk, null);
            labelHolder = new LabelHolder(this);
            labelHolder.secondText = (TextView) convertView.findViewById(R.id.a4h);
            labelHolder.firstText = (TextView) convertView.findViewById(R.id.a4d);
            convertView.setTag(labelHolder);
        } else {
            labelHolder = (LabelHolder) convertView.getTag();
        }
        Post post = PostListFragment.posts.get(position);
        labelHolder.firstText.setText(post.getCreatedAt());
        String content = post.getContent();
        labelHolder.secondText.setText(ItemAdapter.decode(content));
        // A new listener is set on every bind, so a recycled row opens the post now at its
        // position, not the one it showed before.
        convertView.setOnClickListener(new PostItemClickListener(this, post));
        return convertView;
    }


}
