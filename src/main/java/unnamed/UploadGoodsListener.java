package unnamed;

import android.widget.Toast;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import mivefen.luhui.Goods;

/**
 * When the goods' picture is uploaded, saves the goods with it; the link is kept as the price and
 * the picture's URL as price_v1.
 */
public class UploadGoodsListener extends UploadFileListener {
    final UploadClickListener owner;
    final String name;
    final String url;
    final String desc;
    final BmobFile file;

    public UploadGoodsListener(UploadClickListener owner, String name, String url, String desc, BmobFile file) {
        this.owner = owner;
        this.name = name;
        this.url = url;
        this.desc = desc;
        this.file = file;
    }

    @Override
    public void done(BmobException e) {
        if (e != null) {
            Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Goods goods = new Goods();
        goods.setName(name);
        goods.setDesc(desc);
        goods.setPrice(url);
        goods.setPrice_v1(file.getFileUrl());
        goods.setIcon(file);
        goods.save(new GoodsSaveListener(this));
    }
}
