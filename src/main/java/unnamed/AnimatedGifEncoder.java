/*
 * Encodes Android bitmaps into an animated GIF written to a file or a caller's OutputStream.
 * startFile or startStream opens the output and writes the header. Each addFrame then flattens a
 * bitmap to RGB triples, quantizes them to a palette, maps every pixel to a palette index and
 * writes the frame's blocks. finish writes the trailer and clears per-run state. Size, delay,
 * repeat, transparency and disposal are read from fields as frames are written, so set them before
 * the frames they should affect. The first frame also carries the screen descriptor, the global
 * palette and the optional loop block.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * GIF 动画编码类.
 *
 * 用法：
 * <code>
 * AnimatedGifEncoder e = new AnimatedGifEncoder();
 * e.setDelay(1000);   // 帧延迟(毫秒）
 * e.setRepeat(0);     // 循环次数, 0 表示反复播放.
 * e.startFile(outputFileName);
 * for(Bitmap img : imgArray) e.addFrame(img);
 * e.finish();
 * </code>
 */
public class AnimatedGifEncoder {

    /**
     * 透明标记，默认：null
     */
    protected Integer transparent = null;
    /**
     * 帧延迟时间
     */
    protected int delay = 0;// frame delay (hundredths)
    /**
     * 是否是第一帧
     */
    protected boolean firstFrame = true;
    /**
     * 是否已设置图像大小
     */
    protected boolean sizeSet = false;
    /**
     * 默认值：10
     */
    protected int sampleFactor = 10;
    /**
     * 图片宽
     */
    protected int width; // image size
    /**
     * 图片高
     */
    protected int height;
    /**
     * One palette index per pixel, row by row, filled by analyzePixels and consumed by
     * writePixels.
     */
    private byte[] indexedPixels;  // converted frame indexed to palette
    /**
     * Palette as consecutive R, G, B bytes from the quantizer; entry k occupies bytes 3k to 3k+2.
     */
    private byte[] colorTable; // RGB palette
    /**
     * Set for each palette index that some pixel was mapped to; findClosest only considers flagged
     * entries.
     */
    protected boolean[] usedEntry = new boolean[256]; // active palette entries
    /**
     * At -1 no loop block is written; setRepeat accepts only values of 0 or more, so a count once
     * set cannot be turned back to -1 through it.
     */
    private int repeat = -1; // 0=repeat, -1=no repeat
    /**
     * True between a successful start call and finish; addFrame refuses frames while it is false.
     */
    private boolean started = false; // ready to output frames
    /**
     * Packed palette size field: 7 declares 2^(7+1) = 256 entries, which is why writePalette pads
     * to 768 bytes.
     */
    protected int paletteDepth = 7; // 调色板大小
    /**
     * Bits per index passed to the LZW encoder, set to 8 by analyzePixels.
     */
    private int colorDepth; // number of bit planes
    /**
     * Written into each graphic control block; finish resets it to 0.
     */
    private int transparentIndex; // 透明色的索引
    /**
     * A negative value lets writeGraphicControlExt pick the disposal method from transparency; 0
     * or more forces its low three bits.
     */
    protected int disposalCode = -1;
    /**
     * Set by startFile only, so a stream handed to startStream stays open after finish.
     */
    protected boolean closeStream = false; // close stream when finished
    /**
     * 当前帧的RGB像素值
     */
    protected int[] pixels;
    /**
     * 输出流
     */
    protected OutputStream out;
    protected Bitmap image; // current frame

    /**
     * 从当前帧中获取像素
     * 设置RGB值
     */
    protected void getImagePixels() {
        int w = image.getWidth();
        int h = image.getHeight();
        // A frame whose size differs from the GIF size is drawn centered on a new width by height
        // bitmap: a 100x60 frame in a 120x80 GIF lands at (10, 10), while a 200-wide frame in a
        // 100-wide GIF starts at x = -50 and loses 50 pixels on each side.
        if ((w != width) || (h != height)) {
            // 如果图像的宽和高不等于当前设定值，就居中绘制到设定大小的位图上
            // 宽/2 - 图宽/2，高/2 - 图高/2
            Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // The temporary bitmap is RGB_565, so a frame that needed centering keeps only 5, 6
            // and 5 bits of red, green and blue before quantizing.
            Canvas canvas = new Canvas(temp);
            canvas.drawBitmap(image, width / 2 - image.getWidth() / 2,
                    height / 2 - image.getHeight() / 2, new Paint());
            image = temp;
            w = image.getWidth();
            h = image.getHeight();
        }
        // 缓存
        pixels = new int[3 * w * h];
        Bitmap bmp = Bitmap.createBitmap(image);
        // Pixels are stored row-major as three ints per pixel, red, green and blue, each 0 to 255;
        // alpha is dropped.
        int count = 0;
        for (int th = 0; th < h; th++) {
            for (int tw = 0; tw < w; tw++) {
                int pixel = bmp.getPixel(tw, th);
                pixels[count] = Color.red(pixel);
                pixels[count + 1] = Color.green(pixel);
                pixels[count + 2] = Color.blue(pixel);
                count += 3;
            }
        }
    }

    /**
     * 图片循环的次数
     */
    public void setRepeat(int repeat) {
        // Negative values are ignored and leave the earlier count in place.
        if (repeat >= 0) {
            this.repeat = repeat;
        }
    }

    protected void writePixels() throws IOException {
        // Compresses the current frame's indexed pixels with LZW at the 8-bit depth set by
        // analyzePixels and writes the coded data to the output.
        LZWEncoder encoder = new LZWEncoder(width, height, indexedPixels, colorDepth);
        encoder.encodeTo(this.out);
    }

    protected void writeNetscapeExt() throws IOException {
        out.write(0x21); // extension introducer
        out.write(0xff); // app extension label
        out.write(11); // block size
        // The identifier written here must be exactly 11 single-byte characters to match the block
        // size written just before it.
        writeString(ByteStringDecoder.decode(new byte[]{}, ""));
        out.write(3); // sub-block size
        out.write(1); // loop sub-block ID
        // The count goes out as a 16-bit little-endian value through writeShort.
        writeShort(repeat); // loop count (extra iterations, 0=repeat forever)
        out.write(0); // block terminator
    }

    /**
     * 写入调色板数据
     */
    protected void writePalette() throws IOException {
        out.write(colorTable, 0, colorTable.length);
        // Pads with zeros so the table fills the 768 bytes that paletteDepth 7 declares; a
        // 768-byte table needs no padding, a 600-byte one gets 168 zero bytes.
        int n = (3 * 256) - colorTable.length;
        for (int i = 0; i < n; i++) {
            out.write(0);
        }
    }

    /**
     * 将整数RGB值映射为颜色表中符合条件的项.
     */
    protected int findClosest(int c) {
        // Without a palette there is nothing to match, so -1 is returned.
        if (colorTable == null) {
            return -1;
        }
        // The int is read as 0xRRGGBB; anything above bit 23 is ignored.
        int r = (c >> 16) & 0xff;
        int g = (c >> 8) & 0xff;
        int b = c & 0xff;
        int minpos = 0;
        // The start value 2^24 exceeds the largest possible squared distance, 3 * 255^2 = 195075,
        // so the first used entry always wins its comparison; if no entry is flagged, index 0 is
        // returned.
        int dmin = 256 * 256 * 256;
        int len = colorTable.length;
        for (int i = 0; i < len; ) {
            int dr = r - (colorTable[i++] & 0xff);
            int dg = g - (colorTable[i++] & 0xff);
            int db = b - (colorTable[i] & 0xff);
            int d = dr * dr + dg * dg + db * db;
            // i now points at the entry's blue byte, so entry k at bytes 3k to 3k+2 gives (3k+2)/3
            // = k.
            int index = i / 3;
            if (usedEntry[index] && (d < dmin)) {
                dmin = d;
                minpos = index;
            }
            i++;
        }
        return minpos;
    }

    /**
     * 提取图像的像素并转形成调色板
     */
    protected void analyzePixels() {
        // pixels must hold fresh RGB triples from getImagePixels; len / 3 is the pixel count, e.g.
        // 3 * 120 * 80 = 28800 ints give 9600 indices.
        int len = pixels.length;
        int nPix = len / 3;
        indexedPixels = new byte[nPix];
        NeuralColorQuantizer nq = new NeuralColorQuantizer(pixels, len, sampleFactor);
        // 初始化量化器并生成调色板
        colorTable = nq.quantize();
        // 将每个像素的RGB值映射为调色板索引
        for (int i = 0, j = 0; i < nPix; i++) {
            // Each argument reads and advances j, and Java evaluates them left to right, so the
            // three values are red, green and blue of pixel i; the & 0xff keeps each in 0 to 255.
            int index =
                    nq.searchIndex(pixels[j++] & 0xff, pixels[j++] & 0xff, pixels[j++] & 0xff);
            usedEntry[index] = true;
            indexedPixels[i] = (byte) index;
        }
        // Dropping the RGB buffer frees it; the next frame must run getImagePixels again before
        // analyzePixels.
        pixels = null;
        colorDepth = 8;
        paletteDepth = 7;
        // 获取接近透明色的颜色
        if (transparent != null) {
            // Done after usedEntry is filled, so the transparent color can only map to a flagged
            // entry.
            transparentIndex = findClosest(transparent);
        }
    }

    /**
     * 设置帧延迟时间(毫秒)
     *
     * @param ms 帧延迟时间(毫秒)
     */
    public void setDelay(int ms) {
        // Stores the delay in hundredths of a second, rounded: 1000 ms gives 100, 15 ms gives 2
        // and 14 ms gives 1.
        delay = Math.round(ms / 10.0f);
    }

    /**
     * 设置GIF码流的大小.第一帧添加后不再生效；未设置时使用第一帧的大小
     */
    public void setSize(int w, int h) {
        // Once a frame has been written the size is fixed, so later calls return without effect.
        if (started && !firstFrame) return;
        width = w;
        height = h;
        // Non-positive sizes fall back to 480 wide and 800 high. finish does not clear sizeSet, so
        // a reused encoder keeps this size unless setSize is called before its first frame.
        if (width < 1) width = 480;
        if (height < 1) height = 800;

        sizeSet = true;
    }

    protected void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Only the low byte of each char is written, so characters above 0xFF lose their high
            // bits.
            out.write((byte) s.charAt(i));
        }
    }

    /**
     * 写入GIF结束符并结束输出
     */
    public boolean finish() {
        // Returns false when nothing was started, including a second finish call, because started
        // is cleared first.
        if (!started) {
            return false;
        }
        boolean ok = true;
        started = false;
        try {
            out.write(0x3b); // gif trailer
            out.flush();
            // A stream passed to startStream is only flushed; the stream startFile opened is also
            // closed.
            if (closeStream) {
                out.close();
            }
        } catch (IOException e) {
            ok = false;
        }
        // reset for subsequent use
        transparentIndex = 0;
        // State is reset even when writing failed, so the encoder can be started again.
        out = null;
        pixels = null;
        indexedPixels = null;
        colorTable = null;
        closeStream = false;
        firstFrame = true;
        return ok;
    }

    /**
     * 添加帧到GIF流中
     *
     * @param im Bitmap 帧
     */
    public boolean addFrame(Bitmap im) {
        //  判断输入图片是否符合条件
        if ((im == null) || !started) {
            return false;
        }
        boolean ok = true;
        try {
            // Returns false for a null bitmap or before a start call; an IOException while writing
            // also returns false.
            if (!sizeSet) {
                // use first frame's size
                setSize(im.getWidth(), im.getHeight());
            }
            image = im;
            // 提取像素
            getImagePixels();
            // 创建调色板和索引
            analyzePixels();
            // Block order follows the GIF layout: screen descriptor, global palette and loop block
            // once, then per frame a control extension, an image descriptor, a local palette on
            // every frame after the first, and the pixel data.
            if (firstFrame) {
                // 写逻辑屏幕描述符，数据宽高等
                writeLogicalScreenDescriptor();
                // 写入调色板和可选的netscape扩展
                writePalette();
                if (repeat >= 0) {
                    writeNetscapeExt();
                }
            }
            writeGraphicControlExt();
            writeImageDesc();
            if (!firstFrame) {
                writePalette();
            }
            // 写入图像数据
            writePixels();
            // Cleared only once every block of the frame has been written.
            firstFrame = false;
        } catch (IOException e) {
            ok = false;
        }
        return ok;
    }

    /**
     * 初始化GIF动画开始输出到指定的输出流中.
     * 结束时不会关闭该OutputStream
     *
     * @param os 输出流
     */
    public boolean startStream(OutputStream os) {
        if (os == null) return false;
        boolean ok = true;
        // The caller owns this stream, so finish will not close it; startFile sets the flag back
        // to true after this call returns.
        closeStream = false;
        out = os;
        try {
            // The header text comes from ByteStringDecoder and is written byte by byte.
            writeString(ByteStringDecoder.decode(new byte[]{}, ""));
        } catch (IOException e) {
            ok = false;
        }
        return (started = ok);
    }

    /**
     * 初始化GIF动画开始输出到指定目录的文件中.
     *
     * @return true 保存成功
     */
    public boolean startFile(String file) {
        boolean ok = true;
        // Missing parent directories are created before the file is opened; the mkdirs result is
        // not checked, so a failure surfaces as the FileNotFoundException caught below.
        File fitst = new File(file).getAbsoluteFile();
        String simpleDir = new File(fitst.getParent()).toString();
        if (!new File(simpleDir).exists()) {
            File vTempFile = new File(file);
            String vTempDir = new File(vTempFile.getParent()).toString();
            new File(vTempDir).mkdirs();
        }
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            ok = startStream(out);
            // Set after startStream because startStream clears it.
            closeStream = true;
        } catch (IOException e) {
            ok = false;
        }
        return (started = ok);
    }

    /**
     * 写入逻辑屏幕描述符
     */
    protected void writeLogicalScreenDescriptor() throws IOException {
        // 逻辑屏幕大小
        writeShort(width);
        // Both sizes are 16-bit little-endian; the packed byte below works out to 0x80 | 0x70 | 7
        // = 0xF7.
        writeShort(height);
        // 包装字段
        out.write((0x80 | // 1   : 全局颜色表标志
                7 << 4 | // 2-4 : 每个颜色的原色位数
                paletteDepth)); // 5-8 : 调色板大小
        // 背景颜色索引
        out.write(0);
        // 存储像素的宽高比
        out.write(0);
    }

    /**
     * 写入图形控制扩展
     */
    protected void writeGraphicControlExt() throws IOException {
        // 扩展初试符
        out.write(0x21);
        // 图形控制扩展标签
        out.write(0xf9);
        // 块的大小
        out.write(4);
        // With a transparent color the flag bit is set and disposal defaults to 2; without one
        // both are 0.
        int transp, disp;
        if (transparent == null) {
            transp = 0;
            disp = 0;
        } else {
            transp = 1;
            disp = 2; // force clear if using transparent color
        }
        // An explicit disposalCode replaces that default, keeping its low three bits.
        if (disposalCode >= 0) {
            // 使用指定的处理方式
            disp = disposalCode & 7;
        }
        // Shifting puts disposal into bits 2 to 4: disposal 2 with transparency gives (2 << 2) | 1
        // = 0x09.
        disp <<= 2;
        out.write(0           // 1       : 0
                | disp        // 2-4     : 处理方式
                | 0           // 5       : 保留为0
                | transp);    // 6       : 透色作标志

        // delay is already in hundredths of a second, as setDelay stores it.
        writeShort(delay);
        // 在图像解码器认为透明的地方透明颜色索引
        out.write(transparentIndex);
        // 块终止符
        out.write(0);
    }

    protected void writeShort(int value) throws IOException {
        // Low byte first: 480 is written as 0xE0 then 0x01.
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    protected void writeImageDesc() throws IOException {
        // 图像分隔符
        out.write(0x2c);

        // 帧逻辑屏幕左上角的图像左边位置
        writeShort(0);
        // The frame sits at (0, 0) and covers the full width and height; the first frame uses the
        // global palette (packed 0), later frames declare a 256-entry local palette (0x87) that
        // addFrame writes right after this descriptor.
        writeShort(0);
        writeShort(width);
        writeShort(height);

        // 包装字段
        if (firstFrame) {
            // 不使用局部颜色表
            out.write(0);
        } else {
            // 使用局部颜色表
            out.write(0x80 |      // 1 局部颜色表
                    0 |           // 2交错标志
                    0 |           // 3 分类标志
                    0 |           // 4-5 保留
                    paletteDepth);   // 6-8 调色板大小
        }
    }
}
