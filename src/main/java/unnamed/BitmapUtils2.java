/*
 * Static helpers that decode an image file at reduced size, save a Bitmap as a PNG file and read a
 * whole file into a byte array. decodeSampledBitmap first reads only the image bounds, passes them
 * to computePowerOfTwoSampleSize, which wraps computeSampleSize, and then decodes with the
 * resulting inSampleSize. The public methods share no state and can be called in any order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/* 此类提供相关的Bitmap方法 */

public class BitmapUtils2{
    /** 根据页面实际大小计算采样率，加载图片 */
	private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels){
        double w = options.outWidth;
        double h = options.outHeight;

        // lowerBound is the smallest factor that keeps the decoded pixel count within
        // maxNumOfPixels; for example, 1000x1000 with a cap of 62500 gives ceil(sqrt(16)) = 4.
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
            (int)Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // upperBound is the largest factor that keeps both sides at least minSideLength; -1
        // disables that limit and yields 128.
        int upperBound = (minSideLength == -1) ? 128 :
            (int)Math.min(Math.floor(w / minSideLength),
						  Math.floor(h / minSideLength));

        // When the two bounds conflict, lowerBound is returned, so the pixel cap wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    private static int computePowerOfTwoSampleSize(BitmapFactory.Options options,
												   int minSideLength, int maxNumOfPixels){
        int initialSize = computeSampleSize(options, minSideLength,
											maxNumOfPixels);

        int roundedSize;
        // Small sizes round up to a power of two, so 5 becomes 8; larger ones round up to a
        // multiple of 8, so 13 becomes 16.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, which
        // computeSampleSize reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // -1 leaves side length unconstrained, so only the 250*250 pixel cap sets the sample size.
        options.inSampleSize = computePowerOfTwoSampleSize(options, -1, 250 * 250);
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            return null;
        }
    }
	
    /** 图片储存为PNG格式 */
	public static void saveBitmapAsPng(Bitmap img, String filepath){
        //新建文件夹用来存放图片
        File folder = new File(new File(filepath).getParent());
        if (!folder.exists()) {
            File nomedia = new File(filepath);  
            File pathFile = new File(nomedia.getParent());  
            pathFile.mkdirs();
        }
        FileOutputStream fos = null;
        File imageFile = null;
        try {
            imageFile = new File(filepath);
            imageFile.createNewFile();

            fos = new FileOutputStream(imageFile);

            img.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
	
    /** 读取文件为字节数组 */
	public static byte[] readFileBytes(String url){
        byte[] buffer = new byte[1024];
        byte[] data = null;
        String srcFilePath= url.toString();
        try {
            FileInputStream instream = new FileInputStream(srcFilePath);
            ByteArrayOutputStream outstream = new ByteArrayOutputStream();
            int len = -1;
            // Copies in 1024-byte chunks until read returns -1; data stays null if opening or
            // reading throws.
            while ((len = instream.read(buffer)) != -1) {
                outstream.write(buffer, 0, len);
            }
            data = outstream.toByteArray();
            outstream.close();
            instream.close();
        } catch (IOException e) {
        }
        return data;
    }
};
