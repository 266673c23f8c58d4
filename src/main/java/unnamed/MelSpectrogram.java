/*
 * Turns raw audio samples into a log mel spectrogram with 80 bands per frame, using 400-sample
 * frames and a hop of 160. Class loading builds a tempered Hann window and 80 triangular mel
 * filters, then compacts each filter to its non-zero bin span in one flat weight array.
 * computeLogMel frames the signal with edge reflection, removes each frame's mean, applies
 * pre-emphasis and the window, runs a packed real FFT, sums the power per filter and takes the
 * log. Its working buffers are instance fields reused for every frame, so calls on one instance
 * must not overlap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class MelSpectrogram {
    public static final MelCompanion Companion = new MelCompanion();
    public static final float[] HANN_WINDOW = new float[400];
    public static final float[] MEL_FILTERS;
    public static final int[] MEL_START;
    public static final int[] MEL_END;
    public static final int[] MEL_OFFSET;
    public static final float[] MEL_WEIGHTS;
    public final FftPlan fft = new FftPlan();
    /**
     * Only the first 400 entries of windowed are ever written, so its tail stays zero and serves
     * as FFT padding.
     */
    public final double[] window = new double[400];
    public final double[] windowed = new double[512];
    public final double[] real = new double[257];
    public final double[] imag = new double[257];
    public final double[] power = new double[257];

    static {
        for (int i = 0; i < 400; i++) {
            double d = 0.0d;
            // The Hann formula over 399 intervals puts zeros at both ends. The clamp removes tiny
            // negative rounding, and raising to 0.85 lifts every value between 0 and 1, widening
            // the window.
            double w = 0.5d - (0.5d * Math.cos((6.283185307179586d * ((double) i)) / 399.0d));
            if (!(w < 0.0d)) {
                d = w;
            }
            HANN_WINDOW[i] = (float) Math.pow(d, 0.85d);
        }
        Companion.getClass();
        // The mel scale used is 1127*ln(1+f/700). Dividing the range by 81 gives 82 evenly spaced
        // edges, enough for 80 triangles that share their neighbours' edges.
        double minMel = 1127.0d * Math.log(1.0285714285714285d);
        double melStep = ((1127.0d * Math.log(11.857142857142858d)) - minMel) / 81.0d;
        // triangular filters, laid out as [bin * 80 + filter]
        float[] floatArray = new float[20560];
        for (int i2 = 0; i2 < 80; i2++) {
            double left = (((double) i2) * melStep) + minMel;
            double center = (((double) i2) + 1.0d) * melStep + minMel;
            double right = (((double) i2) + 2.0d) * melStep + minMel;
            for (int k = 0; k < 256; k++) {
                // Bin k sits at 31.25*k on the frequency axis of the mel formula. Its weight rises
                // from left to center, falls toward right and is clipped at zero. Only bins 0 to
                // 255 are filled, so bin 256 stays zero.
                double kMel = 1127.0d * Math.log(((31.25d * ((double) k)) / 700.0d) + 1.0d);
                floatArray[(k * 80) + i2] = (float) Math.max(0.0d, Math.min((kMel - left) / (center - left), (right - kMel) / (right - center)));
            }
        }
        MEL_FILTERS = floatArray;
        MEL_START = new int[80];
        MEL_END = new int[80];
        MEL_OFFSET = new int[80];
        // keep only the non-zero span of each filter
        ArrayList weightList = new ArrayList();
        for (int k2 = 0; k2 < 80; k2++) {
            int first = -1;
            int lastPlusOne = 0;
            for (int k3 = 0; k3 < 257; k3++) {
                if (!(MEL_FILTERS[(k3 * 80) + k2] == 0.0f)) {
                    if (first < 0) {
                        first = k3;
                    }
                    lastPlusOne = k3 + 1;
                }
            }
            // A filter with no non-zero weight gets start 0 and end 0, an empty span whose band
            // later hits the log floor.
            if (first < 0) {
                first = 0;
            }
            MEL_START[k2] = first;
            MEL_END[k2] = lastPlusOne;
            // Filter i's weights begin at MEL_WEIGHTS[MEL_OFFSET[i]], one weight per bin from
            // MEL_START[i] up to MEL_END[i].
            MEL_OFFSET[k2] = weightList.size();
            for (int k4 = first; k4 < lastPlusOne; k4++) {
                weightList.add(Float.valueOf(MEL_FILTERS[(k4 * 80) + k2]));
            }
        }
        MEL_WEIGHTS = kotlin.collections.CollectionsKt.toFloatArray(weightList);
    }

    public final float[] computeLogMel(float[] audio) {
        float[] firstCopy;
        audio.getClass();
        // Input shorter than 160 samples is zero-padded to 160; longer input is used in place
        // without copying.
        if (audio.length < 160) {
            firstCopy = Arrays.copyOf(audio, 160);
        } else {
            firstCopy = audio;
        }
        float[] firstCopy2 = firstCopy;
        int totalLength = firstCopy2.length;
        Companion.getClass();
        // For example, 16000 samples give (16000+80)/160 = 100 frames, and a padded 160-sample
        // input gives 1.
        int nFrames = (Math.max(totalLength, 160) + 80) / 160;
        float[] mel = new float[nFrames * 80];
        for (int t = 0; t < nFrames; t++) {
            // Frame t starts 120 samples before t*160, so frame 0 reaches back before the signal.
            // The reflecting path runs whenever the 400-sample span leaves the array on either
            // side.
            int start = (t * 160) - 120;
            int totalLength2 = firstCopy2.length;
            double[] frame = this.window;
            if (start < 0 || (t * 160) + 280 > totalLength2) {
                // reflect the signal at its edges
                for (int i = 0; i < 400; i++) {
                    int index = start + i;
                    Companion.getClass();
                    if (index < 0 || index >= totalLength2) {
                        // Indices fold with a period of twice the length and mirror back,
                        // repeating the edge sample. With length 160, -1 becomes 319 and then 0,
                        // and -2 becomes 1.
                        int period = totalLength2 * 2;
                        index = Math.floorMod(index, period);
                        if (index >= totalLength2) {
                            index = (period - 1) - index;
                        }
                    }
                    frame[i] = firstCopy2[index];
                }
            } else {
                for (int i2 = 0; i2 < 400; i2++) {
                    frame[i2] = firstCopy2[start + i2];
                }
            }
            double frameMean = 0.0d;
            for (int i3 = 0; i3 < 400; i3++) {
                frameMean += frame[i3];
            }
            double frameMean2 = frameMean / 400.0d;
            for (int i4 = 0; i4 < 400; i4++) {
                frame[i4] = frame[i4] - frameMean2;
            }
            // pre-emphasis followed by the window
            double[] emphasized = this.windowed;
            // Each sample loses 0.97 times its predecessor. Sample 0 has no predecessor and uses
            // itself, keeping 0.03 of its value. The results go into a separate array, so the loop
            // direction does not change them.
            for (int i5 = 399; i5 > 0; i5--) {
                emphasized[i5] = (frame[i5] - (frame[i5 - 1] * 0.97d)) * HANN_WINDOW[i5];
            }
            emphasized[0] = (frame[0] - (0.97d * frame[0])) * HANN_WINDOW[0];
            FftPlan plan = this.fft;
            double[] imag = plan.im;
            int K = plan.outputBins;
            double[] real = plan.re;
            int fftSize = plan.size;
            double[] halfReal = this.real;
            halfReal.getClass();
            double[] halfImag = this.imag;
            halfImag.getClass();
            // These size checks protect the packing and split loops. On failure the error helper
            // is called and the whole call returns null, dropping frames already computed.
            if (emphasized.length < 512) {
                CoroutineErrors.fail("input shorter than FFT size 512");
                return null;
            } else if (halfReal.length < K || halfImag.length < K) {
                CoroutineErrors.require("output shorter than " + K + " bins");
                return null;
            } else {
                // real input packed as complex pairs, bit-reversed
                for (int k5 = 0; k5 < fftSize; k5++) {
                    int p = plan.bitReverse[k5];
                    real[p] = emphasized[k5 * 2];
                    imag[p] = emphasized[(k5 * 2) + 1];
                }
                // Each radix-2 stage doubles the block size s. A butterfly joins u and v, half a
                // block apart, using the twiddle at j*stride, so each stage reads the tables
                // spaced by fftSize/s.
                for (int s = 2; s <= fftSize; s *= 2) {
                    int half = s / 2;
                    int stride = fftSize / s;
                    for (int a1 = 0; a1 < fftSize; a1 += s) {
                        for (int j = 0; j < half; j++) {
                            double wr = plan.cosTable[j * stride];
                            double wi = plan.sinTable[j * stride];
                            int u = a1 + j;
                            int v = u + half;
                            double tr = (real[v] * wr) - (imag[v] * wi);
                            double ti = (imag[v] * wr) + (real[v] * wi);
                            real[v] = real[u] - tr;
                            imag[v] = imag[u] - ti;
                            real[u] = real[u] + tr;
                            imag[u] = imag[u] + ti;
                        }
                    }
                }
                // split the packed result into the spectrum of the real signal
                for (int k6 = 0; k6 <= fftSize; k6++) {
                    // Bin k pairs with its mirror fftSize-k. The ends wrap, so k=0 and k=fftSize
                    // both pair index 0 with itself, giving fftSize+1 output bins from fftSize
                    // complex points.
                    int ka = k6 == fftSize ? 0 : k6;
                    int j2 = k6 == 0 ? 0 : fftSize - k6;
                    double aReal = real[ka];
                    double bReal = real[j2];
                    double aImag = imag[ka];
                    double bImag = imag[j2];
                    double sumImag = (aImag + bImag) * 0.5d;
                    double diffReal = (aReal - bReal) * -0.5d;
                    double wr2 = plan.cosPost[k6];
                    double wi2 = plan.sinPost[k6];
                    halfReal[k6] = ((wr2 * sumImag) + ((aReal + bReal) * 0.5d)) - (wi2 * diffReal);
                    halfImag[k6] = (wi2 * sumImag) + ((wr2 * diffReal) + ((aImag - bImag) * 0.5d));
                }
                for (int k7 = 0; k7 < K; k7++) {
                    this.power[k7] = (halfImag[k7] * halfImag[k7]) + (halfReal[k7] * halfReal[k7]);
                }
                int rowOffset = t * 80;
                for (int i6 = 0; i6 < 80; i6++) {
                    // Each band walks weightIndex in step with the bin across its compact span.
                    int weightIndex = MEL_OFFSET[i6];
                    int from = MEL_START[i6];
                    int until = MEL_END[i6];
                    double s2 = 0.0d;
                    for (int k8 = from; k8 < until; k8++) {
                        s2 += this.power[k8] * MEL_WEIGHTS[weightIndex];
                        weightIndex++;
                    }
                    // The floor keeps the log finite when a band has zero power, as an empty
                    // filter span does. Row t of the output is mel[t*80] onward.
                    mel[rowOffset + i6] = (float) Math.log(Math.max(s2, 1.1920928955078125e-07d));
                }
            }
        }
        return mel;
    }
}
