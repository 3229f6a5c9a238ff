package nico.styTool;

import cn.bmob.v3.BmobObject;

/** A post of the community (the feed): its author, text, date and likes. */
public class BILIBILI extends BmobObject {

    private MyUser user;
    private String content;
    private String pushdate;
    private Integer likeNum;

    public MyUser getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getPushdate() {
        return pushdate;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }
}
