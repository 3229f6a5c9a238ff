/*
 * Bmob save callback whose two done overloads both forward to onSaveResult, casting the result to
 * String.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.HelpsCommentActivity;

public class CommentSaveListener2 extends SaveListener {
    final HelpsCommentActivity activity;

    public CommentSaveListener2(HelpsCommentActivity activity){this.activity = activity;}

    @Override 
    public void done(Object s, BmobException e) { onSaveResult((String) s, e); }

    /**
     * The untyped overload casts its error argument, so it expects a BmobException or null.
     */
    @Override
    public void done(Object s, Object e) { onSaveResult((String) s, (BmobException) e); }
	
    public void onSaveResult(String s, BmobException e) { }
};
