/*
 * Picasso transformation that caps a bitmap's width at 400 pixels and scales the height by the
 * same ratio, returning the original whenever no scaling is possible.
 */
package unnamed;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

class ChatAvatarTransform implements Transformation {

    final ChatAdapter adapter;

    ChatAvatarTransform(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Bitmap transform(Bitmap arg0) {


        int imageHeight = 0;

        if (arg0.getWidth() == 0) {
            // 宽度为0

            return arg0;
        }

        if (arg0.getWidth() < 400) {
            // 图片比预览大小小

            return arg0;
        }

        // 图片比预览大小大, 开始缩小方法
        double widthSaturation = arg0.getHeight() / (double) arg0.getWidth();
        // Example: a 1000x500 image gives a ratio of 0.5 and a height of 200, so it becomes
        // 400x200.
        imageHeight = (int) (400 * widthSaturation);

        if (imageHeight == 0) { // 高度为0时无法创建缩放后的图片

            return arg0;
        } else {
            Bitmap resized = Bitmap.createScaledBitmap(arg0, 400, imageHeight, false);
            // The source is recycled only when a new bitmap came back, since recycling the
            // returned one would hand Picasso an unusable bitmap.
            if (resized != arg0) {

                arg0.recycle();
            }

            return resized;
        }
    }

    @Override
    public String key() {
        return StringCodec.decodeString(new byte[]{}, "");
    }
}
