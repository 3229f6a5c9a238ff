package dump.j;

import cn.bmob.v3.BmobObject;

/**
 * One text kept on the backend: the admin page's switch writes it, and screens read it to decide what to do.
 */
public class ContentItem extends BmobObject {
    private String content;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
