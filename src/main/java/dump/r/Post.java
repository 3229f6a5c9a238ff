package dump.r;

import cn.bmob.v3.BmobObject;

import nico.styTool.MyUser;

/** A note of a user (PostListFragment); its content is kept encoded (ItemAdapter.encode). */
public class Post extends BmobObject {

    private String content;
    private MyUser author;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAuthor(MyUser author) {
        this.author = author;
    }
}
