/*
 * quantize runs the steps in the order they depend on. learn pulls neurons toward samples as its
 * rate and neighbourhood shrink, unbiasNetwork removes the fixed-point scale and tags each neuron
 * with its index, buildNetIndex sorts by the second component, and getColorMap uses the tags to
 * emit colours in index order. searchIndex then relies on that sorted order and index table, and
 * all steps share the neuron, bias and frequency arrays.
 */
package unnamed;

/**
 * Neural-network colour quantizer that learns a 256-entry palette from sampled pixels.
 */
class NeuralColorQuantizer {
    protected int decayFactor;
    /**
     * For each second-component value 0..255, the position in the sorted network where searchIndex
     * starts.
     */
    protected int[] netIndex = new int[256];
    protected int[] bias = new int[256];
    protected int[] frequency = new int[256];
    protected int[] radPower = new int[32];
    /**
     * Colour components, one per entry and three entries per pixel, read as b, g, r; length counts
     * entries, not pixels.
     */
    protected int[] pixels;
    protected int length;
    protected int samplingFactor;
    /**
     * 256 neurons of four ints: three components, scaled by 16 while learning, then the neuron's
     * original index.
     */
    protected int[][] network;

    public NeuralColorQuantizer(int[] pixels, int length, int sample) {
        this.pixels = pixels;
        this.length = length;
        this.samplingFactor = sample;
        this.network = new int[256][];
        for (int i = 0; i < 256; i++) {
            this.network[i] = new int[4];
            int[] n = this.network[i];
            // Neurons start on the grey diagonal at i*16, e.g. i=255 gives 4080, which is 255 in
            // the 4-bit fixed-point scale learn uses.
            int value = (i << 12) / 256;
            n[2] = value;
            n[1] = value;
            n[0] = value;
            this.frequency[i] = 256;
            this.bias[i] = 0;
        }
    }

    private void updateNeuron(int alpha, int index, int b, int g, int r) {
        int[] n = this.network[index];
        // Moves each component by alpha/1024 of its gap to the sample, e.g. n=1600, b=2000,
        // alpha=512 gives 1800.
        n[0] -= ((n[0] - b) * alpha) / 1024;
        n[1] -= ((n[1] - g) * alpha) / 1024;
        n[2] -= (alpha * (n[2] - r)) / 1024;
    }

    /**
     * Returns the neuron with the smallest L1 distance after subtracting bias>>12. Each win costs
     * the truly closest neuron 65536 of bias, which adds 16 to its later biased distances.
     */
    protected int findWinner(int b, int g, int r) {
        int i = -1;
        int bestd = Integer.MAX_VALUE;
        int bestbiasd = bestd;
        int bestpos = -1;
        for (int i2 = 0; i2 < 256; i2++) {
            int[] n = this.network[i2];
            int dist = n[0] - b;
            if (dist < 0) {
                dist = -dist;
            }
            int a = n[1] - g;
            if (a < 0) {
                a = -a;
            }
            int dist2 = dist + a;
            int b2 = n[2] - r;
            if (b2 < 0) {
                b2 = -b2;
            }
            int dist3 = dist2 + b2;
            if (dist3 < bestd) {
                bestd = dist3;
                bestpos = i2;
            }
            int biasdist = dist3 - (this.bias[i2] >> 12);
            if (biasdist < bestbiasd) {
                bestbiasd = biasdist;
                i = i2;
            }
            // Each neuron's tally decays by 1/1024, and that amount times 1024 goes back into its
            // bias. With a starting tally of 256 the decay stays 0 until a neuron has won 12
            // times.
            int decay = this.frequency[i2] >> 10;
            int[] iArr = this.frequency;
            iArr[i2] = iArr[i2] - decay;
            int[] iArr2 = this.bias;
            iArr2[i2] = iArr2[i2] + (decay << 10);
        }
        int[] iArr3 = this.frequency;
        iArr3[bestpos] = iArr3[bestpos] + 64;
        int[] iArr4 = this.bias;
        iArr4[bestpos] = iArr4[bestpos] - 65536;
        return i;
    }

    public void learn() {
        int step = 1509;
        if (this.length < 1509) {
            this.samplingFactor = 1;
        }
        // e.g. a sampling factor of 10 gives 33, so the rate shrinks by 1/33 at each adjustment.
        this.decayFactor = 30 + (this.samplingFactor - 1) / 3;
        int[] pixels = this.pixels;
        int lengthcount = this.length;
        // Samples are counted in pixels, and delta spaces about 100 rate and radius adjustments
        // across them.
        int samplepixels = this.length / (this.samplingFactor * 3);
        int delta = samplepixels / 100;
        for (int i = 0; i < 32; i++) {
            // i=0 gives 262144, a full move; i=1 gives 255*1024 = 261120.
            this.radPower[i] = 1024 * ((1024 - i * i) * 256 / 1024);
        }
        // Sampling stride: a prime multiple so that samples spread over the whole input
        if (this.length < 1509) {
            // Each stride is 3 times a prime (503, 499, 491 or 487), so it stays on pixel
            // boundaries. 503 is kept only when the input is at least 1509 long and divisible by
            // 499, 491 and 487.
            step = 3;
        } else if (this.length % 499 != 0) {
            step = 1497;
        } else if (this.length % 491 != 0) {
            step = 1473;
        } else if (this.length % 487 != 0) {
            step = 1461;
        }
        int radius = 2048;
        int rad = 32;
        int pix = 0;
        int alpha2 = 1024;
        int i2 = 0;
        while (i2 < samplepixels) {
            int b = (pixels[pix] & 255) << 4;
            int g = (pixels[pix + 1] & 255) << 4;
            int r = (pixels[pix + 2] & 255) << 4;
            int j = findWinner(b, g, r);
            updateNeuron(alpha2, j, b, g, r);
            if (rad != 0) {
                alterNeighbours(rad, j, b, g, r);
            }
            pix += step;
            if (pix >= lengthcount) {
                pix -= this.length;
            }
            i2++;
            // With fewer than 100 samples delta would be 0; forcing it to 1 adjusts after every
            // sample instead.
            if (delta == 0) {
                delta = 1;
            }
            if (i2 % delta == 0) {
                alpha2 -= alpha2 / this.decayFactor;
                // e.g. radius 2048 drops to 1980, giving rad 30; once rad reaches 1 it is set to 0
                // and neighbours stop moving.
                radius -= radius / 30;
                rad = radius >> 6;
                if (rad <= 1) {
                    rad = 0;
                }
                for (int j2 = 0; j2 < rad; j2++) {
                    int radSquared = rad * rad;
                    // Strength falls off with squared distance and scales with the rate; distance
                    // 0 at alpha 1024 gives 262144.
                    this.radPower[j2] = (radSquared - j2 * j2) * 256 / radSquared * alpha2;
                }
            }
        }
    }

    public byte[] quantize() {
        learn();
        unbiasNetwork();
        buildNetIndex();
        return getColorMap();
    }

    /**
     * Expects components in 0..255 and a prior quantize. It scans up and down from netIndex[g] at
     * once, and each direction stops when its gap in g alone reaches the best distance, because in
     * sorted order further neurons can only be farther away. It returns the neuron's original
     * index, and the starting bound of 1000 is above 765, the largest L1 distance between 0..255
     * colours.
     */
    public int searchIndex(int b, int g, int r) {
        int startpos = this.netIndex[g];
        int j = startpos - 1;
        int bestd = 1000;
        int bestpos = -1;
        while (startpos < 256 || j >= 0) {
            if (startpos < 256) {
                int[] n = this.network[startpos];
                int dist = n[1] - g;
                if (dist >= bestd) {
                    startpos = 256;
                } else {
                    startpos++;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = n[0] - b;
                    if (a < 0) {
                        a = -a;
                    }
                    int dist2 = dist + a;
                    if (dist2 < bestd) {
                        int b2 = n[2] - r;
                        if (b2 < 0) {
                            b2 = -b2;
                        }
                        int dist3 = dist2 + b2;
                        if (dist3 < bestd) {
                            bestd = dist3;
                            bestpos = n[3];
                        }
                    }
                }
            }
            if (j >= 0) {
                int[] n2 = this.network[j];
                int dist4 = g - n2[1];
                if (dist4 >= bestd) {
                    j = -1;
                } else {
                    j--;
                    if (dist4 < 0) {
                        dist4 = -dist4;
                    }
                    int a2 = n2[0] - b;
                    if (a2 < 0) {
                        a2 = -a2;
                    }
                    int dist5 = dist4 + a2;
                    if (dist5 < bestd) {
                        int b3 = n2[2] - r;
                        if (b3 < 0) {
                            b3 = -b3;
                        }
                        int dist6 = b3 + dist5;
                        if (dist6 < bestd) {
                            bestd = dist6;
                            bestpos = n2[3];
                        }
                    }
                }
            }
        }
        return bestpos;
    }

    /**
     * Selection-sorts neurons by their second component, swapping all four ints so each keeps its
     * index. netIndex[c] gets the middle of the run of neurons with value c, and absent values
     * point to the next neuron above. E.g. neurons 0..2 at 0 and neuron 3 at 5 give netIndex[0]=1
     * and netIndex[1..4]=3.
     */
    public void buildNetIndex() {
        int previouscol = 0;
        int startpos = 0;
        for (int i = 0; i < 256; i++) {
            int[] p = this.network[i];
            int minpos = i;
            int smallpos = p[1];
            for (int j = i + 1; j < 256; j++) {
                int[] q = this.network[j];
                if (q[1] < smallpos) {
                    minpos = j;
                    smallpos = q[1];
                }
            }
            int[] q2 = this.network[minpos];
            if (i != minpos) {
                int temp = q2[0];
                q2[0] = p[0];
                p[0] = temp;
                int temp2 = q2[1];
                q2[1] = p[1];
                p[1] = temp2;
                int temp3 = q2[2];
                q2[2] = p[2];
                p[2] = temp3;
                int temp4 = q2[3];
                q2[3] = p[3];
                p[3] = temp4;
            }
            if (smallpos != previouscol) {
                this.netIndex[previouscol] = (startpos + i) >> 1;
                for (int j2 = previouscol + 1; j2 < smallpos; j2++) {
                    this.netIndex[j2] = i;
                }
                previouscol = smallpos;
                startpos = i;
            }
        }
        this.netIndex[previouscol] = (startpos + 255) >> 1;
        for (int j3 = previouscol + 1; j3 < 256; j3++) {
            this.netIndex[j3] = 255;
        }
    }

    /**
     * Pulls the neurons within rad on each side of the winner, but not the winner itself, toward
     * the sample. It uses radPower[m]/262144 at distance m, with lo and hi as exclusive bounds
     * clamped to the array.
     */
    protected void alterNeighbours(int rad, int i, int b, int g, int r) {
        int lo = i - rad;
        if (lo < -1) {
            lo = -1;
        }
        int hi = i + rad;
        if (hi > 256) {
            hi = 256;
        }
        int m = 1;
        int j = i + 1;
        int k = i - 1;
        while (true) {
            if (j >= hi && k <= lo) {
                return;
            }
            int[] iArr = this.radPower;
            int m2 = m + 1;
            int a = iArr[m];
            if (j < hi) {
                int[] p = this.network[j];
                j++;
                try {
                    p[0] = p[0] - (((p[0] - b) * a) / 262144);
                    p[1] = p[1] - (((p[1] - g) * a) / 262144);
                    p[2] = p[2] - (((p[2] - r) * a) / 262144);
                } catch (Exception e) {
                }
            }
            if (k > lo) {
                int[] p2 = this.network[k];
                k--;
                try {
                    p2[0] = p2[0] - (((p2[0] - b) * a) / 262144);
                    p2[1] = p2[1] - (((p2[1] - g) * a) / 262144);
                    p2[2] = p2[2] - (((p2[2] - r) * a) / 262144);
                } catch (Exception e2) {
                }
            }
            m = m2;
        }
    }

    /**
     * Inverts the sort so that palette entry k is the neuron whose original index is k, matching
     * searchIndex results. Each entry is three bytes in component order, and values above 127
     * become negative as Java bytes.
     */
    public byte[] getColorMap() {
        byte[] map = new byte[768];
        int[] index = new int[256];
        for (int i = 0; i < 256; i++) {
            index[this.network[i][3]] = i;
        }
        int k = 0;
        int i2 = 0;
        while (i2 < 256) {
            int j = index[i2];
            int k2 = k + 1;
            map[k] = (byte) this.network[j][0];
            int k3 = k2 + 1;
            map[k2] = (byte) this.network[j][1];
            map[k3] = (byte) this.network[j][2];
            i2++;
            k = k3 + 1;
        }
        return map;
    }

    /**
     * Drops the 4 fractional bits, e.g. 4080 becomes 255, and records each neuron's position
     * before sorting.
     */
    public void unbiasNetwork() {
        for (int i = 0; i < 256; i++) {
            this.network[i][0] >>= 4;
            this.network[i][1] >>= 4;
            this.network[i][2] >>= 4;
            this.network[i][3] = i;
        }
    }
}
