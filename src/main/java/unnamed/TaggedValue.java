/*
 * Unpacks a Curve's first and second values into target and label, casting each.
 */
package unnamed;

public final class TaggedValue {
   public final Target target;
   public final String label;

   public TaggedValue(Curve curve) {
      this.target = (Target)curve.first;
      this.label = (String)curve.second;
   }
}
