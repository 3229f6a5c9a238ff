package nico.styTool;

import cn.bmob.v3.BmobObject;

/** A comment of a user on a community post (BILIBILI). */
public class Comment extends BmobObject {

    private MyUser user;
    private BILIBILI helps;
    private String comment;

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public void setHelps(BILIBILI helps) {
        this.helps = helps;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
