package unnamed;

/**
 * Pronunciation engine settings. Model and calibration may be null. engineMode and threads must be
 * non-null, because hashCode and equals dereference them.
 */
public final class PronunciationEngineConfig {
   public static final EngineConfigCompanion Companion = new EngineConfigCompanion();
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

   /**
    * True only for CLIENT. Every other mode returns false, including the AZURE mode that DEFAULT
    * uses.
    */
   public final boolean useClientEngine() {
      boolean result;
      if (this.engineMode == EngineMode.CLIENT) {
         result = true;
      } else {
         result = false;
      }

      return result;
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
         } else if (!bb2.B0(this.model, config.model)) {
            return false;
         } else if (!bb2.B0(this.calibration, config.calibration)) {
            return false;
         } else if (this.minRamMb != config.minRamMb) {
            return false;
         } else {
            return this.threads.equals(config.threads);
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = this.engineMode.hashCode() * 31;
      ModelSpec model = this.model;
      // A null model or calibration adds 0 before the running hash is multiplied by 31.
      int withModel = (hash + (model == null ? 0 : model.hashCode())) * 31;
      Calibration calibration = this.calibration;
      int withCalibration = (withModel + (calibration != null ? calibration.hashCode() : 0)) * 31;
      // Fields are mixed in declaration order, the same order in which equals compares them.
      int withMinRam = DataClassHelpers.mixInt(this.minRamMb, withCalibration, 31);
      return this.threads.hashCode() + withMinRam;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PronunciationEngineConfig(engineMode=");
      builder.append(this.engineMode);
      builder.append(", model=");
      builder.append(this.model);
      builder.append(", calibration=");
      builder.append(this.calibration);
      builder.append(", minRamMb=");
      builder.append(this.minRamMb);
      builder.append(", threads=");
      builder.append(this.threads);
      builder.append(")");
      return builder.toString();
   }

   static {
      // DEFAULT uses the AZURE engine with no model or calibration, a 3072 MB RAM floor and
      // ThreadCounts(2, 2).
      ThreadCounts threads = new ThreadCounts(2, 2);
      DEFAULT = new PronunciationEngineConfig(EngineMode.AZURE, (ModelSpec)null, (Calibration)null, 3072, threads);
   }
}
