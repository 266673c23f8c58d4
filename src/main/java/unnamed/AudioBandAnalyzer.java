/*
 * Scores a pitch-like lag for a frame and tracks per-band lag decisions. computeDistance measures
 * how far a frame differs from itself shifted by a lag, either by direct summation over
 * realHistory or from precomputed cumulative tables. updateBand feeds each new distance into a
 * running per-band total, decides whether the lag is accepted, and keeps two steps of ratio
 * history per band.
 */
package unnamed;

public final class AudioBandAnalyzer {
   private static final AudioBandAnalyzerCompanion Companion = new AudioBandAnalyzerCompanion();
   /**
    * All arrays start empty, so the caller must replace them with arrays large enough for the
    * band, frame and lag indices used before calling either method.
    */
   public double[] realHistory = new double[0];
   public double[] imagHistory = new double[0];
   public int ringOffset;
   public boolean sparse;
   public double[] weights = new double[0];
   public double[] prevPower = new double[0];
   public double[] energy = new double[0];
   public double[] lastEnergy = new double[0];
   public double[] prevEnergy = new double[0];
   public boolean[] active = new boolean[0];
   public int[] index = new int[0];
   public double[] flatHistory = new double[0];
   public double[] flatLower = new double[0];
   public double[] flatUpper = new double[0];
   public double smoothing;
   public final double[] window = new double[5];
   public boolean enabled = true;

   public final boolean updateBand(double delta, int band, int lag) {
      int slot = band;
      energy[slot] += delta;
      // Normalizes the latest delta by the band's running total, floored at 1e-12 to avoid
      // dividing by zero, and scales it by lag.
      double ratio = (double)lag * delta / Math.max(energy[slot], 1.0E-12);
      int current;
      boolean accepted;
      // Once a band is active, a lag is accepted only while it is below 228 and the ratio keeps
      // falling; the first rise triggers refinement.
      if (active[current = band]) {
         accepted = lag < 228 && ratio < lastEnergy[current];
         if (!accepted) {
            int target = band;
            // Parabolic interpolation around the current lag
            double qp = prevEnergy[target] + ratio - (double)2 * lastEnergy[target];
            double imag = Math.abs(qp) > 1.0E-12 ? ((double)0.5F * (prevEnergy[target] - ratio)) / qp : (double)0.0F;
            double refined = (double)lag - (double)1.0F + imag;
            weights[target] = 16000.0 / refined;
         }
      } else if (lag >= 24 && lag < 228 && ratio < 0.2) {
         active[current] = true;
         accepted = true;
      } else {
         accepted = lag < 227;
      }

      // Shifts history after every branch, so refinement always sees the two previous ratios.
      prevEnergy[current] = lastEnergy[current];
      lastEnergy[current] = ratio;
      return accepted;
   }

   public final double computeDistance(int frame, int lag, double[] prefix) {
      int start = frame * 160;
      double oddSum;
      double evenSum;
      int pos;
      double a;
      int end;
      if (!sparse) {
         end = frame * 160 + 796;
         evenSum = (double)0.0F;
         oddSum = (double)0.0F;

         // Covers 796 samples in 199 steps of four, split into two partial sums; the last read is
         // realHistory[start + 795 + lag].
         for(pos = frame * 160; pos < end; pos += 4) {
            a = realHistory[pos] - realHistory[pos + lag];
            double b = realHistory[pos + 1] - realHistory[pos + 1 + lag];
            double c = realHistory[pos + 2] - realHistory[pos + 2 + lag];
            double d = realHistory[pos + 3] - realHistory[pos + 3 + lag];
            evenSum += a * a + b * b;
            oddSum += c * c + d * d;
         }

         return evenSum + oddSum;
      } else {
         pos = frame * 40 - ringOffset;
         // Returns the two windows' range totals from flatHistory minus twice a range of prefix,
         // the shape of (x−y)² expanded into x², y² and −2xy.
         double span = prefix[pos + 199] - prefix[pos];
         end = start + 796;
         double base = flatHistory[end] - flatHistory[start];
         int shifted = start;
         end = shifted + lag;
         a = (double)2.0F;
         return flatHistory[end + 796] - flatHistory[end] + base - span * a;
      }
   }
}
