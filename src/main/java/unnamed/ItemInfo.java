/*
 * Carries an item's title, subtitle, tags and four flags across a Parcel. ItemParcelCreator
 * rebuilds it on the other side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ItemInfo implements Parcelable {

    public static final String EMPTY_STRING = "";

    public static final Parcelable.Creator<ItemInfo> CREATOR = new ItemParcelCreator();

    public String title;
    public String subtitle;
    public List<String> tags;
    public boolean hidden;
    public boolean locked;
    public boolean starred;
    public boolean expanded;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in ItemParcelCreator exactly, because a Parcel
        // stores no field names. Each boolean is written as one byte, 1 or 0.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeStringList(this.tags);
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeByte((byte) (this.locked ? 1 : 0));
        dest.writeByte((byte) (this.starred ? 1 : 0));
        dest.writeByte((byte) (this.expanded ? 1 : 0));
    }
}
