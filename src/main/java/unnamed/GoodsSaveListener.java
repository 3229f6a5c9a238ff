package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.R;

class GoodsSaveListener extends SaveListener<String> {
    final UploadGoodsListener owner;

    GoodsSaveListener(UploadGoodsListener owner) {
        this.owner = owner;
    }

    @Override
    public void done(String objectId, BmobException e) {
        if (e == null) {
            Toast.makeText(owner.owner.activity, R.string.goods_saved, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
