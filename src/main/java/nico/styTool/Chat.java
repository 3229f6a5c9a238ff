package nico.styTool;

import cn.bmob.v3.BmobObject;

/** A message of the chat room (Main14Activity): who sent it, its text or picture URL, and its kind (0 text, 1 picture). */
public class Chat extends BmobObject {

    private String name;
    private String content;
    private int viewtype;

    private Chat() {
    }

    public Chat(String name, String content, int viewtype) {
        this.name = name;
        this.content = content;
        this.viewtype = viewtype;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getViewtype() {
        return viewtype;
    }
}
