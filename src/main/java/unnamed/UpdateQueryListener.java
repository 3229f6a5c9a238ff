package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.model.ContentRecord;

import nico.styTool.Update;

/** The answer to Update's look-up of its record (an id that is hidden); nothing in the code reads it. */
public class UpdateQueryListener extends QueryListener<ContentRecord> {

    final Update update;

    public UpdateQueryListener(Update update) {
        this.update = update;
    }

    @Override
    public void done(ContentRecord record, BmobException e) {
    }
}
