/*
 * Applies automatic gain to 16-bit audio blocks. Each measure call derives the block's RMS level
 * in dB and nudges the smoothedGain field toward a target. It then scales the samples in place, so
 * the gain carries over from one call to the next.
 */
package unnamed;

public final class AudioLevelMeter {
   public static final AudioLevelMeterCompanion Companion = new AudioLevelMeterCompanion();
   public double smoothedGain;

   // Smooths a gain estimate from the block's loudness and boosts quiet samples in place, clamped to 16-bit range.
   public final void measure(short[] samples, int length) {
      int count = Math.min(length, samples.length);
      if (count > 0) {
         double sumSquares = 0.0;
         int peak = 0;

         for(int i = 0; i < count; ++i) {
            short sample = samples[i];
            double value = (double)sample;
            sumSquares += value * value;
            int abs = Math.abs(sample);
            if (abs > peak) {
               peak = abs;
            }
         }

         double rms = Math.sqrt(sumSquares / (double)count) / 32768.0;
         double level;
         if (rms > 0.0) {
            level = 20.0 * Math.log10(rms);
         } else {
            level = Double.NEGATIVE_INFINITY;
         }

         // Blocks at or below -66 dB keep the previous gain, including silent blocks whose level
         // is negative infinity.
         if (level > -66.0) {
            // At -40 dB the target is 12 dB. A falling target closes half the gap per block and a
            // rising one 8 percent of it.
            double target = kotlin.ranges.RangesKt.coerceIn(-28.0 - level, 0.0, 18.0);
            double current = this.smoothedGain;
            double rate;
            if (target < current) {
               rate = 0.5;
            } else {
               rate = 0.08;
            }

            this.smoothedGain = current + (target - current) * rate;
         }

         double gainDb = this.smoothedGain;
         double gain;
         if (gainDb > 0.1 && peak > 0) {
            // The cap keeps the loudest sample near 31000: 12 dB alone is about 3.98, but a peak
            // of 10000 limits the factor to 3.1.
            gain = Math.min(Math.pow(10.0, gainDb / 20.0), 31000.0 / (double)peak);
         } else {
            gain = 1.0;
         }

         if (gain > 1.0) {
            for(int i = 0; i < count; ++i) {
               samples[i] = (short)kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt((double)samples[i] * gain), -32768, 32767);
            }
         }
      }

   }
}
