package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

@TargetApi(12)
class BitmapUtils {
    static int sizeOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
