/*
 * Bmob find callback that disables the activity's input field and gives it a decoded hint when at
 * least one GameSc record is returned; an empty result or an error leaves the field as it is.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import dump.game.GameSc;

import java.util.List;

import nico.styTool.Main14Activity;

public class GameFindListener extends FindListener<GameSc> {

    final Main14Activity activity;

    public GameFindListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<GameSc> results, BmobException e) {
        if(e == null && results.size() > 0) {
            this.activity.inputText.setEnabled(false);
            this.activity.inputText.setHint(StringDecoder.decode(new byte[0], ""));
        }
    }
}
