/*
 * Plain holder for a package name, a label and an icon Drawable. Each value is exposed both as a
 * public field and through a getter and setter that read and write that same field.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppInfo {

    public String packageName;
    public String label;
    public Drawable icon;

    public AppInfo(){}

    public String getPackageName(){
        return this.packageName;
    }

    public void setPackageName(String packageName){
        this.packageName = packageName;
    }

    public Drawable getIcon(){
        return this.icon;
    }

    public String getLabel(){
        return this.label;
    }

    public void setIcon(Drawable icon){
        this.icon = icon;
    }

    public void setLabel(String label){
        this.label = label;
    }
}
