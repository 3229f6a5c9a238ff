package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class LZWEncoder {
    private int width, height;
    private byte[] pixels;
    private int initCodeSize;
    private int remaining;
    private int curPixel;

    LZWEncoder(int width, int height, byte[] pixels, int colorDepth) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.initCodeSize = Math.max(2, colorDepth);
    }

    /*
     * Return the next pixel from the image
     */
    private int nextPixel() {
        if (remaining == 0) return EOF;

        --remaining;

        byte pix = pixels[curPixel++];

        return pix & 0xff;
    }

    private int nBits;               /* number of bits/code */
    private int maxbits = 12;        /* max # bits/code */
    private int maxcode;             /* maximum code, given n_bits */
    private int maxmaxcode = 4096;   /* should NEVER generate this code */

    private int hsize = 5003;        /* hash table size */

    private int initBits;
    private int clearCode;
    private int eofCode;

    private int freeEntry = 0;     /* first unused entry */

    /*
     * block compression parameters -- after all codes are used up, and
     * compression rate changes, start over.
     */
    private boolean clearFlag = false;

    private int curAccum = 0;
    private int curBits = 0;

    /*
     * Output the given code: packs it into the bit accumulator and stores
     * every complete byte. At the end-of-information code the rest of the
     * buffer is written and the packet is flushed.
     */

    void output(int code, OutputStream outs) throws IOException {
        curAccum &= bitMask(curBits);

        if (curBits > 0) curAccum |= (code << curBits);
        else curAccum = code;

        curBits += nBits;
        while (curBits >= 8) {
            storeByte((byte) (curAccum & 0xff), outs);
            curAccum >>= 8;
            curBits -= 8;
        }

        /* If the next entry is going to be too big for the code size,
         * then increase it, if possible. */
        if (freeEntry > maxcode || clearFlag) {
            if (clearFlag) {
                maxcode = bitMask(nBits = initBits);
                clearFlag = false;
            } else {
                ++nBits;
                maxcode = (nBits == maxbits)
                        ? maxmaxcode : bitMask(nBits);
            }
        }
        if (code == eofCode) {
            /* At EOF, write the rest of the buffer. */
            while (curBits > 0) {
                storeByte((byte) (curAccum & 0xff), outs);
                curAccum >>= 8;
                curBits -= 8;
            }
            flushPacket(outs);
        }
    }

    /*
     * Write the initial code size, the compressed pixel data and the block terminator.
     */
    void encodeTo(OutputStream os) throws IOException {
        os.write(initCodeSize); // write "initial code size" byte
        remaining = width * height; // reset navigation variables
        curPixel = 0;
        encode(initCodeSize + 1, os); // compress and write the pixel data
        os.write(0); // write block terminator
    }

    private static final int EOF = -1;

    final int bitMask(int n){
        return (1 << n) - 1;
    }

    /*
     * Number of characters so far in this 'packet'
     */
    private int accumCount;

    /*
     * Define the storage for the packet accumulator
     */
    private byte[] accum = new byte[256];

    /*
     * Add a character to the end of the current packet, and if it is 254
     * characters, flush the packet.
     */
    void storeByte(byte b, OutputStream os) throws IOException {
        accum[accumCount++] = b;
        if (accumCount >= 254) flushPacket(os);
    }

    private int htab[] = new int[5003];
    private int codetab[] = new int[5003];

    void clearHash(int hsize) {
        for (int i = 0; i < hsize; ++i) htab[i] = -1;
    }

    /*
     * Compress stream
     */

    void encode(int initBits, OutputStream outs) throws IOException {
        this.initBits = initBits;

        clearFlag = false;
        nBits = this.initBits;
        maxcode = bitMask(nBits);
        clearCode = 1 << (initBits - 1);
        eofCode = clearCode + 1;
        freeEntry = clearCode + 2;

        accumCount = 0;          /* clear packet */
        int ent = nextPixel();
        int hshift = 0;
        for (int fcode = hsize; fcode < 65536; fcode *= 2)
            ++hshift;
        hshift = 8 - hshift;                /* set hash code range bound */
        int hsizeReg = hsize;
        clearHash(hsizeReg);           /* clear hash table */
        output(clearCode, outs);              /* <=== stick a CLEAR on 'em */

        int c;
        outer_loop:
        while ((c = nextPixel()) != EOF) {
            int fcode = (c << maxbits) + ent;
            int i = (c << hshift) ^ ent;    /* xor hashing */

            if (htab[i] == fcode) {
                ent = codetab[i];
                continue;
            } else if (htab[i] >= 0)           /* non-empty slot */ {
                int disp = hsizeReg - i;           /* secondary hash */
                if (i == 0) disp = 1;
                do {
                    if ((i -= disp) < 0)
                        i += hsizeReg;

                    if (htab[i] == fcode) {
                        ent = codetab[i];
                        continue outer_loop;
                    }
                } while (htab[i] >= 0);
            }
            output(ent, outs);
            ent = c;
            if (freeEntry < maxmaxcode) {
                codetab[i] = freeEntry++;       /* code -> hashtable */
                htab[i] = fcode;
            } else clearBlock(outs);

        }
        /* Put out the final code. */
        output(ent, outs);
        output(eofCode, outs);
    }

    void clearBlock(OutputStream outs) throws IOException {
        clearHash(hsize);
        freeEntry = clearCode + 2;
        clearFlag = true;
        output(clearCode, outs);
    }

    void flushPacket(OutputStream outs) throws IOException {
        if (accumCount > 0) {
            outs.write(accumCount);
            outs.write(accum, 0, accumCount);
            accumCount = 0;
        }
    }
}
