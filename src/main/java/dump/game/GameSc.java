package dump.game;

import cn.bmob.v3.BmobObject;

/** A name that may no longer write in the chat room (Main14Activity's GameFindListener looks it up). */
public class GameSc extends BmobObject {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
