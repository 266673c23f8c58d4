/*
 * Mutable record of one animation's progress: elapsed and total nanoseconds, the spec in use, the
 * current value, the start vector, the initial velocity and a completion flag. Every field is
 * public and nothing here updates them. toString prints all of them in declaration order.
 */
package unnamed;

public final class AnimationState2 {
    public long progressNanos;
    public AnimSpec animationSpec;
    public boolean isComplete;
    public float value;
    public final FloatVector start = new FloatVector(0.0f);
    public FloatVector initialVelocity;
    public long durationNanos;
    public long animationSpecDuration;

    @Override
    public final String toString() {
        return "progress nanos: " + this.progressNanos + ", animationSpec: " + this.animationSpec + ", isComplete: " + this.isComplete + ", value: " + this.value + ", start: " + this.start + ", initialVelocity: " + this.initialVelocity + ", durationNanos: " + this.durationNanos + ", animationSpecDuration: " + this.animationSpecDuration;
    }
}
