/*
 * Parcelable holder of a path string and an index, rebuilt from a Parcel by ImageItemCreator
 * through the package-private constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    private String path;
    private int index;

    /**
     * Reads fields in the order writeToParcel writes them, path then index; changing one order
     * without the other would mix up the values.
     */
    ImageItem(Parcel in){
        path = in.readString();
        index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    int getIndex(){
        return index;
    }

    String getPath(){
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(index);
    }

    public static final Parcelable.Creator<ImageItem> CREATOR=new ImageItemCreator();
}
