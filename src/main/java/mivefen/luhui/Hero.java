/*
 * Bmob data object holding a hero's own id, name and icon file; its id field is separate from the
 * objectId that Bmob assigns.
 */
package mivefen.luhui;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class Hero extends BmobObject
{
    private String id;
    private String name;
    private BmobFile icon;

    public Hero()
    {
    }

    public Hero(String id, String name, BmobFile icon)
    {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Throws NullPointerException when no icon is set.
     */
    public String getIconUrl()
    {
        return icon.getFileUrl();
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
