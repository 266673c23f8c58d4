/*
 * Immutable triple of doubles with value equality; equals uses Double.compare, so NaN equals NaN
 * and 0.0 differs from -0.0.
 */
package unnamed;

public final class Thresholds {
    public final double noise;
    public final double speech;
    public final double threshold;

    public Thresholds(double noise, double speech, double threshold) {
        this.noise = noise;
        this.speech = speech;
        this.threshold = threshold;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Thresholds)) {
            return false;
        }
        Thresholds thresholds = (Thresholds) obj;
        return Double.compare(this.noise, thresholds.noise) == 0 && Double.compare(this.speech, thresholds.speech) == 0 && Double.compare(this.threshold, thresholds.threshold) == 0;
    }

    public final int hashCode() {
        // Starts with noise's hash times 31, lets the helper fold in speech with the same
        // multiplier, then adds threshold's hash last.
        int hash = Double.hashCode(this.noise) * 31;
        int mixed = BuilderUtils.mixDouble(this.speech, hash, 31);
        return Double.hashCode(this.threshold) + mixed;
    }

    public final String toString() {
        // The third field prints under the shorter label thr.
        return "Thresholds(noise=" + this.noise + ", speech=" + this.speech + ", thr=" + this.threshold + ')';
    }
}
