/*
 * Immutable settings for pronunciation scoring: an engine mode, a model spec and calibration that
 * may be null, a minimum RAM in megabytes, and thread counts. useClientEngine reports whether the
 * mode is CLIENT. DEFAULT is built in the static initializer and selects AZURE with no model or
 * calibration, 3072 MB and ThreadCounts(2, 2).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class PronunciationEngineConfig {
   public static final Companion Companion = new Companion();
   public static final PronunciationEngineConfig DEFAULT;
   public final EngineMode engineMode;
   public final ModelSpec model;
   public final Calibration calibration;
   public final int minRamMb;
   public final ThreadCounts threads;

   public PronunciationEngineConfig(EngineMode engineMode, ModelSpec model, Calibration calibration, int minRamMb, ThreadCounts threads) {
      this.engineMode = engineMode;
      this.model = model;
      this.calibration = calibration;
      this.minRamMb = minRamMb;
      this.threads = threads;
   }

   public final boolean useClientEngine() {
      boolean result;
      // Any other mode gives false, including AZURE as used by DEFAULT.
      if (this.engineMode == EngineMode.CLIENT) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /** [useClientEngine] as a property for Kotlin callers. */
   public final boolean getUseClientEngine() {
      return useClientEngine();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PronunciationEngineConfig)) {
         return false;
      } else {
         PronunciationEngineConfig config = (PronunciationEngineConfig)other;
         if (this.engineMode != config.engineMode) {
            return false;
         } else if (!Intrinsics.areEqual(this.model, config.model)) {
            return false;
         } else if (!Intrinsics.areEqual(this.calibration, config.calibration)) {
            return false;
         } else if (this.minRamMb != config.minRamMb) {
            return false;
         } else {
            // threads is dereferenced directly here, so it has to be non-null, unlike model and
            // calibration.
            return this.threads.equals(config.threads);
         }
      }
   }

   @Override
   public int hashCode() {
       // Objects.hashCode maps DEFAULT's null model and calibration to 0, so DEFAULT can still be
       // hashed.
       int result = Objects.hashCode(this.engineMode);
       result = result * 31 + Objects.hashCode(this.model);
       result = result * 31 + Objects.hashCode(this.calibration);
       result = result * 31 + Integer.hashCode(this.minRamMb);
       result = result * 31 + Objects.hashCode(this.threads);
       return result;
   }

   @Override
   public String toString() {
       return "PronunciationEngineConfig(engineMode=" + this.engineMode + ", model=" + this.model + ", calibration=" + this.calibration + ", minRamMb=" + this.minRamMb + ", threads=" + this.threads + ")";
   }

   static {
      ThreadCounts threads = new ThreadCounts(2, 2);
      DEFAULT = new PronunciationEngineConfig(EngineMode.AZURE, (ModelSpec)null, (Calibration)null, 3072, threads);
   }

    public static final class Companion {
    }
}
