package dump.model;

import cn.bmob.v3.BmobObject;

/** A record of the backend that holds one text (looked up by its id). */
public class ContentRecord extends BmobObject {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
