/*
 * Bmob query callback that takes a server timestamp, formats it with a decoded pattern, and saves
 * dateText followed by that date as a chat for the activity's deviceId; errors are ignored.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import nico.styTool.Main14Activity;

public class DateQueryListener extends QueryListener<Long> {

    final Main14Activity activity;
    final String dateText;

    public DateQueryListener(Main14Activity activity, String dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void done(Long timestamp, BmobException e) {
        this.handleTimestamp(timestamp, e);
    }

    public void handleTimestamp(Long timestamp, BmobException e) {
        // On error nothing is saved.
        if(e != null) {
            return;
        }

        // The server time arrives in seconds
        String datePart = new SimpleDateFormat(StringDecoder.decode(new byte[0], "")).format(new Date(timestamp.longValue() * 1000L));
        // Text and date are joined by two newlines and two spaces, e.g. "hi" gives "hi\n\n  " then
        // the date; 0 sets these saves apart from FileUploadListener's, which pass 1.
        Main14Activity.saveChatFor(this.activity, this.activity.deviceId, this.dateText + "\n\n  " + datePart, 0);
    }
}
