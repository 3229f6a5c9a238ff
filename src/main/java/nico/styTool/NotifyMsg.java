package nico.styTool;

import cn.bmob.v3.BmobObject;

/** A note to a post's author (user) that someone (author) commented on it; status: read. */
public class NotifyMsg extends BmobObject {

    private BILIBILI helps;
    private MyUser user;
    private MyUser author;
    private Boolean status;
    private String message;

    public void setHelps(BILIBILI helps) {
        this.helps = helps;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public void setAuthor(MyUser author) {
        this.author = author;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
