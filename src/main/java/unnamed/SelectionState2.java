/*
 * Parcelable record of a list position, its top offset and an expanded flag, with a copy
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectionState2 implements Parcelable {
    public static final Creator<SelectionState2> CREATOR = new DataCreator();
    public boolean expanded;
    public int position;
    public int top;

    public SelectionState2() {
    }

    SelectionState2(Parcel parcel) {
        this.position = parcel.readInt();
        this.top = parcel.readInt();
        this.expanded = parcel.readInt() == 1;
    }

    public SelectionState2(SelectionState2 selectionState2) {
        this.position = selectionState2.position;
        this.top = selectionState2.top;
        this.expanded = selectionState2.expanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void reset() {
        // Only position changes here; top and expanded keep their values. hasPosition returns
        // false until a non-negative position is set.
        this.position = -1;
    }

    public boolean hasPosition() {
        return this.position >= 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as three ints in the order position, top, expanded (1 or 0). The Parcel
        // constructor reads them in the same order, so the two must change together.
        parcel.writeInt(this.position);
        parcel.writeInt(this.top);
        parcel.writeInt(this.expanded ? 1 : 0);
    }
}
