/*
 * Rebuilds ItemInfo objects from a Parcel by reading fields in the order writeToParcel wrote them.
 * The raw Creator methods delegate to typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ItemParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public ItemInfo readFromParcel(Parcel source) {
        ItemInfo result = new ItemInfo();

        result.title = source.readString();
        result.subtitle = source.readString();
        // readStringList fills an existing list rather than returning one, so the list must be
        // created first.
        result.tags = new ArrayList<String>();
        source.readStringList(result.tags);
        result.hidden = source.readByte() != 0;
        result.locked = source.readByte() != 0;
        result.starred = source.readByte() != 0;
        result.expanded = source.readByte() != 0;

        return result;
    }

    public ItemInfo[] createArray(int size) {
        return new ItemInfo[size];
    }
}
