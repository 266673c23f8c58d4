/*
 * Defines a float interpolator in which interpolate first gets a packed time from packTime and
 * then evaluates at that time; a wraps it in y35.
 */
package unnamed;

public abstract interface FloatInterpolator extends jt {
   @Override
   default r86 a(y26 converter) {
      return new y35(this);
   }

   float evaluateAt(long time, float start, float end, float velocity);

   long packTime(float start, float end, float velocity);

   default float interpolate(float start, float end, float velocity) {
      return evaluateAt(packTime(start, end, velocity), start, end, velocity);
   }

   float evaluateWithBias(long time, float start, float end, float velocity);
}
