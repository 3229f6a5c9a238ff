package mivefen.luhui;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * One goods item on Bmob: its name, description, link (price) and picture (icon, with its URL in price_v1).
 */
public class Goods extends BmobObject
{
    private String name;
    private String desc;
    private String price;
    private String price_v1;
    private BmobFile icon;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getPrice_v1()
    {
        return price_v1;
    }

    public void setPrice_v1(String price_v1)
    {
        this.price_v1 = price_v1;
    }

    public BmobFile getIcon()
    {
        return icon;
    }

    public void setIcon(BmobFile icon)
    {
        this.icon = icon;
    }
}
