package dump.model;

import cn.bmob.v3.BmobObject;

/** A message of the message board (SkinEngine). */
public class Note extends BmobObject {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
