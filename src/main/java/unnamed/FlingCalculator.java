/*
 * Computes per-dimension fling velocities from a decay animation. Its absolute velocity threshold
 * is read once when the object is built.
 */
package unnamed;

public final class FlingCalculator {
   public final DecayAnimation decay;
   public final float threshold;
   public TimeValue initialVector;
   public TimeValue velocityVector;
   public TimeValue targetVector;

   public FlingCalculator(DecayAnimation decayAnimation) {

      this.decay = decayAnimation;
      this.threshold = decayAnimation.absVelocityThreshold();
   }

   public final TimeValue updateVelocity(long playTimeNanos, TimeValue initialVelocityVector, TimeValue initialValueVector) {
      // The velocity vector is created from the first call's initial velocity and reused
      // afterwards. Each call therefore overwrites and returns the same instance.
      if (this.velocityVector == null) {
         this.velocityVector = initialVelocityVector.newInstance();
      }

      TimeValue vector = this.velocityVector;
      if (vector == null) {
         KotlinHelpers.throwUninitialized("velocityVector");
         throw null;
      }

      int size = vector.getSize();
      int i = 0;
      TimeValue current;
      while (true) {
         current = this.velocityVector;
         if (i >= size) {
            break;
         }
         if (current == null) {
            KotlinHelpers.throwUninitialized("velocityVector");
            throw null;
         }
         float value = initialValueVector.get(i);
         // Slot i is the decay velocity for the value at slot i at `playTimeNanos`; the number of
         // slots comes from the velocity vector's size.
         current.set(i, this.decay.velocityAt(value, playTimeNanos));
         i++;
      }

      if (current == null) {
         KotlinHelpers.throwUninitialized("velocityVector");
         throw null;
      }
      return current;
   }
}
