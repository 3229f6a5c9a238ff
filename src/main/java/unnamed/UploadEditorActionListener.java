/*
 * When the search action fires in the path field, hides the soft keyboard and builds a BmobFile
 * from the trimmed text, read as a local file path. It then starts a block upload whose result
 * UploadListener handles.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;

import mivefen.Activity.Main12Activity;

import java.io.File;

public class UploadEditorActionListener implements TextView.OnEditorActionListener {
    final Main12Activity activity;
    final EditText input;

    public UploadEditorActionListener(Main12Activity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    	   // Action id 3 is IME_ACTION_SEARCH. Any other action returns false, leaving the
    	   // editor's default handling in place.
    	   if(actionId==3){//搜索按键action
               //隐藏软键盘
               InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(StringDecoder.decode(new byte[]{}, ""));
               imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);


               String filepath=input.getText().toString().trim();
               BmobFile bmobFile = new BmobFile(new File(filepath));

               // The same BmobFile is handed to UploadListener, so the uploaded file's URL can be
               // read once the upload is done.
               bmobFile.uploadblock(new UploadListener(this,bmobFile));

               return true;
           }
        return false;
    }
}
