/*
 * Parcel factory for ImageItem: the raw Creator methods delegate to typed helpers that build one
 * item from a Parcel, or an array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newItemArray(size);
    }

    public ImageItem fromParcel(Parcel in){
        return new ImageItem(in);
    }

    public ImageItem[] newItemArray(int size){
        // Array elements start as null.
        return new ImageItem[size];
    }
}
