/*
 * Fragment that lists the signed-in user's posts from a Bmob query beside a WebView, and lets the
 * user add a post through a floating button. loadPosts queries the backend and hands the result to
 * PostsLoadListener, which replaces the shared static posts list and refreshes the adapter.
 * submitPost saves a new post, and PostSaveListener calls loadPosts again on success. The loading
 * dialog field is shared with the load listener, which dismisses it whether the query succeeds or
 * fails.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import dump.r.Post;

import java.util.ArrayList;
import java.util.List;

import nico.styTool.MyUser;
import nico.styTool.R;
import nico.styTool.app_th;

/**
 * Post列表界面
 */

public class PostListFragment extends BaseFragment {

    /**
     * Static, so every instance of this fragment shares one list; PostsLoadListener replaces it
     * wholesale after each successful load.
     */
    static List<Post> posts = new ArrayList<>();
    ListView listView;
    PostListAdapter adapter;
    ProgressDialog loadingDialog;

    final void loadPosts() {
        MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);
        BmobQuery<Post> query = new BmobQuery<>();
        // Filters on the current user, so a user must be signed in before this is called.
        query.addWhereEqualTo(ByteStringDecoder.decode(new byte[]{}, ""), currentUser);
        query.order(ByteStringDecoder.decode(new byte[]{}, ""));
        query.include(ByteStringDecoder.decode(new byte[]{}, ""));
        // At most 1000 posts are fetched per load.
        query.setLimit(1000);
        query.findObjects(new PostsLoadListener(this));
        // Shown after the query is dispatched; PostsLoadListener dismisses it when the results or
        // an error arrive.
        loadingDialog = ProgressDialog.show(getActivity(), null, getResources().getString(R.string.f7));
    }

    final void submitPost(String str) {
        MyUser user = BmobUser.getCurrentUser(MyUser.class);

        // Without a signed-in user the host activity is closed and nothing is saved.
        if (user == null) {
            getActivity().finish();
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so blank input creates no post.
        if (TextUtils.isEmpty(str)) return;

        Post post = new Post();
        post.setContent(str);
        post.setAuthor(user);
        // The save completes asynchronously, and the list is reloaded only when PostSaveListener
        // sees no error.
        post.save(new PostSaveListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.d2, null);
        MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);
        // A signed-in user gets the posts loaded; otherwise the app_th activity starts and a toast
        // is shown, while the rest of the view is still built.
        if (currentUser != null) {
            loadPosts();
        } else {
            startActivity(new Intent(getActivity(), app_th.class));
            Toast.makeText(getActivity(), ByteStringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }

        // The adapter is created even with no user signed in, so the list is always attached.
        adapter = new PostListAdapter(this, getActivity());
        WebView webView = (WebView) rootView.findViewById(R.id.b4);
        // JavaScript is off and file access is on for this WebView, which loads a decoded address.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl(ByteStringDecoder.decode(new byte[]{}, ""));
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        listView = (ListView) rootView.findViewById(R.id.nn);
        listView.setAdapter(adapter);

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.b3);
        // The floating button opens the post input dialog.
        fab.setOnClickListener(new ShowInputDialogListener (this));
        return rootView;
    }

}
