/*
 * Screen with an image view and a list that, on creation, starts a Bmob query and hands this
 * activity and an empty goods list to GoodsListListener.
 */
package mivefen.luhui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import dump.z.BaseActivity_;

import java.util.ArrayList;

import nico.styTool.R;

import unnamed.GoodsListListener;

public class GroundActivity extends BaseActivity_
{
    ImageView imageView;
    public ListView listView;

    private void bindViews()
    {
        imageView = (ImageView)findViewById(R.id.mx);
        listView = (ListView)findViewById(R.id.nk);
    }

    /**
     * findObjects runs asynchronously, so results reach GoodsListListener after onCreate has
     * returned.
     */
    private void loadItems()
    {
        ArrayList<Goods> goods = new ArrayList<>();
        BmobQuery query = new BmobQuery<>();
        query.findObjects(new GoodsListListener(this, goods));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b6);
        bindViews();
        loadItems();
    }
}
