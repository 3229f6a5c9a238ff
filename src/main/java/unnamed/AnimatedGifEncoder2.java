/*
 * Encodes Android bitmaps into an animated GIF on an output stream. setImage must run first: it
 * records the size and builds the palette and indices that start writes as the first frame, after
 * the header and screen descriptor. addFrame appends each further bitmap, and finish writes the
 * trailer and closes the stream. Each frame goes from bitmap to B,G,R bytes, through NeuQuant to a
 * palette and per-pixel indices, then to LZWEncoder. Width, height and delay are shared by all
 * frames, so later frames reuse the size from setImage.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AnimatedGifEncoder2 {

    protected int delay = 0;    // frame delay (hundredths)
    protected int width;        // image size
    protected int height;
    protected OutputStream out;

    /**
     * Image pixels
     */
    protected byte[] pixels;

    /**
     * Indexed pixels
     */
    private byte[] indexedPixels;

    /**
     * Color table
     */
    private byte[] colorTab;


    /**
     * Active pixel info from palette
     */
    private boolean[] usedEntry = new boolean[256];

    private void writeHeader() throws IOException {
        String header = StringDecoder.decode(new byte[]{}, "");
        writeString(header);
    }

    /**
     * Extracts image pixels into byte array "pixels"
     */
    private void getImagePixels(Bitmap image){
        int w = image.getWidth();
        int h = image.getHeight();

        // Three bytes per pixel with rows in order: a 4x2 bitmap gives 24 bytes, and pixel (1,1)
        // starts at 1*3*4 + 1*3 = 15.
        pixels = new byte[w * h * 3];

        for (int y = 0; y < h; y++) {
            int p = y * 3 * w;
            for (int x = 0; x < w; x++) {
                int pixel = image.getPixel(x, y);
                int pos = p + x * 3;

                // The low byte of the ARGB colour int is blue, so each triple is stored B,G,R and
                // alpha is dropped; analyzePixels reads the bytes back in this order.
                pixels[pos] = (byte) (pixel & 0xFF);
                pixels[pos + 1] = (byte) ((pixel & 0xFF00) >> 8);
                pixels[pos + 2] = (byte) ((pixel & 0xFF0000) >> 16);
            }
        }
    }

    private void writePalette() throws IOException {
        out.write(colorTab, 0, colorTab.length);
        // Pads the table with zeros to 768 bytes, 256 entries, to match the size 7 field in the
        // descriptors (2^(7+1) = 256).
        int n = (3 * 256) - colorTab.length;
        for (int i = 0; i < n; i++) {
            out.write(0);
        }
    }

    private void writePixels() throws IOException {
        // A colour depth of 8 becomes the LZW minimum code size byte for 8-bit palette indices.
        LZWEncoder encoder = new LZWEncoder(width, height, indexedPixels, 8);
        encoder.encodeTo(out);
    }

    private void analyzePixels() {
        int len = pixels.length;
        int nPix = len / 3;

        indexedPixels = new byte[nPix];

        NeuQuant nq = new NeuQuant(pixels, len, 10);

        colorTab = nq.quantize();      // create reduced palette

        // convert map from BGR to RGB

        for (int i = 0; i < colorTab.length; i += 3) {
            // Swaps bytes 0 and 2 of each triple, so the palette NeuQuant built from B,G,R input
            // is written in R,G,B order.
            byte temp = colorTab[i];

            colorTab[i] = colorTab[i + 2];
            colorTab[i + 2] = temp;
            usedEntry[i / 3] = false;
        }

        // map image pixels to new palette
        int k = 0;
        for (int i = 0; i < nPix; i++) {
            // Consumes three bytes per pixel, in the same B,G,R order getImagePixels stored them.
            int index = nq.searchIndex(pixels[k++] & 0xff, pixels[k++] & 0xff, pixels[k++] & 0xff);
            usedEntry[index] = true;
            // Indices above 127 become negative bytes; LZWEncoder masks them back with 0xff.
            indexedPixels[i] = (byte) index;
        }
        // Releases the raw buffer; only indexedPixels and colorTab are needed for writing.
        pixels = null;
    }

    /**
     * GIF stores 16-bit values little-endian: 300 is written as 0x2C then 0x01.
     */
    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeLogicalScreenDescriptor() throws IOException {
        // logical screen size
        writeShort(width);
        writeShort(height);
        // packed fields

        out.write(0xf7);      // 1       : global color table flag = 1 (gct used)
        // 111     : color resolution = 7
        // 0       : gct sort flag = 0
        // 111     : gct size = 7
        out.write(0);        // background color index
        out.write(0);        // pixel aspect ratio - assume 1:1
    }

    private void writeGraphicControl() throws IOException {
        out.write(0x21);       // extension introducer
        out.write(0xf9);       // graphics control label
        out.write(4);        // block size
        // A zero packed byte means no disposal method and no transparency flag, so the transparent
        // index written below has no effect.
        out.write(0);        // disposal method
        writeShort(delay);
        out.write(0);        // transparent color index
        out.write(0);        // block terminator
    }

    private void writeImageDescriptor() throws IOException {
        out.write(0x2c);       // image separator
        writeShort(0);   // image position x,y = 0,0
        writeShort(0);
        writeShort(width); // image size
        writeShort(height);
        // Because the local table flag is set, writePalette must follow this descriptor with a
        // full local palette.
        out.write(0x87);       // local color table flag = 1, table size = 7


    }

    public void setImage(Bitmap im) {
        this.width = im.getWidth();
        this.height = im.getHeight();
        this.getImagePixels(im);
        this.analyzePixels();    // build color table & map pixels
    }

    protected void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Each char is cast to one byte, so only characters below 256 are written unchanged.
            out.write((byte) s.charAt(i));
        }
    }

    /**
     * If writing the trailer, flushing or closing fails, it returns false and keeps the stream and
     * buffers.
     */
    public boolean finish() {

        try {
            out.write(0x3b);   // gif trailer
            out.flush();
            out.close();
            out = null;
            pixels = null;
            indexedPixels = null;
            colorTab = null;
            return true;
        } catch (IOException ignore) {

        }
        return false;
    }

    /**
     * Returns false on an I/O failure, and the frame may already be partly written.
     */
    public boolean addFrame(Bitmap im) {
        try {
            this.getImagePixels(im);
            this.analyzePixels();

            this.writeGraphicControl();
            this.writeImageDescriptor();
            this.writePalette();
            this.writePixels();
            return true;
        } catch (IOException ignore) {

        }
        return false;
    }

    public boolean start(OutputStream os) {
        if (os == null) return false;
        out = os;
        try {
            this.writeHeader();
            this.writeLogicalScreenDescriptor();
            // The global table is the first image's palette; the first frame then repeats it as
            // its local table.
            this.writePalette();

            this.writeGraphicControl();
            this.writeImageDescriptor();
            this.writePalette();
            this.writePixels();
            return true;
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * A FileNotFoundException is printed and gives false; otherwise the result of start is
     * returned.
     */
    public boolean startFile(String file) {
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            return this.start(out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
