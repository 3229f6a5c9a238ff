/*
 * Handles a Bmob query for Note records. On success it builds a ContentAdapter over the results
 * and sets it on the engine's list view; on failure it shows the exception message in the engine's
 * noItem view.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import dump.model.Note;

import java.util.List;

import nico.styTool.SkinEngine;

public class FindResultListener extends FindListener<Note> {
    final SkinEngine engine;
    public FindResultListener(SkinEngine engine) {
        this.engine = engine;
    }

    @Override
    public void done(List<Note> list, BmobException e) {
        if (e == null) {
            engine.messageAdapter = new ContentAdapter(engine, list);
            engine.listView.setAdapter(engine.messageAdapter);
        } else {
            engine.noItem.setText(e.getMessage());
        }
    }
}
