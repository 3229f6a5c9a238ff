/*
 * Receives the result of a Bmob query for Goods records. On success it appends the records to the
 * shared goodsList and copies each one's name, description, price and price_v1 into parallel
 * arrays. It then installs a GoodsAdapter and a GoodsItemClickListener on the activity's listView.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import mivefen.luhui.Goods;
import mivefen.luhui.GroundActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsListListener extends FindListener<Goods> {
    final GroundActivity activity;
    final ArrayList goodsList;

    public GoodsListListener(GroundActivity activity, ArrayList goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    @Override
    public void done(List<Goods> list, BmobException e) {
        // A non-null exception means the query failed; the list and the view are then left
        // unchanged.
        if (e == null) {
            goodsList.addAll(list);
            //遍历list
            //函数作用解析：先得到商品总数，可用于构造数组，然后在后面遍历中赋值。
            final String[] names = new String[list.size()];
            final String[] descriptions = new String[list.size()];
            final String[] prices = new String[list.size()];
            final String[] iconUrls = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
                descriptions[i] = list.get(i).getDesc();
                prices[i] = list.get(i).getPrice();
                // The adapter's icon URLs are filled from getPrice_v1, not from getIcon.
                iconUrls[i] = list.get(i).getPrice_v1();
                list.get(i).getIcon();
//listView显示商品列表
                activity.listView.setAdapter(new GoodsAdapter(this, activity, names, iconUrls, descriptions));
                activity.listView.setOnItemClickListener(new GoodsItemClickListener(this));
            }
        }
    }
}
