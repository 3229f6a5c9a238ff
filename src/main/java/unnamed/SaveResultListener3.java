/*
 * Receives the result of a Bmob save and forwards the new object id and any error, unchanged, to
 * onSaveResult; the engine is kept for that handler's use.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.SkinEngine;

public class SaveResultListener3 extends SaveListener<String> {
    final SkinEngine engine;
    public SaveResultListener3(SkinEngine engine){
        this.engine = engine;
    }

    @Override
    public void done(String objectId, BmobException e) {
        onSaveResult(objectId, e);
    }

    public void onSaveResult(String objectId, BmobException e) {
    }
}
