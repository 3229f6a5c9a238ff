/*
 * Rebuilds SelectionState2 objects from a Parcel and allocates arrays of them. The typed helper
 * methods do the work behind the raw Creator methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class DataCreator implements Parcelable.Creator {
    DataCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public SelectionState2 createItem(Parcel in) {
        return new SelectionState2(in);
    }

    public SelectionState2[] createArray(int size) {
        return new SelectionState2[size];
    }
}
