/*
 * Wraps the flow q. f makes a copy around the same q with a new context, capacity and overflow,
 * and i collects q into the collector.
 */
package unnamed;

public final class hi0 extends gi0 {
   @Override
   public final ei0 f(xv0 context, int capacity, qa0 overflow) {
      return new hi0(capacity, overflow, context, this.q);
   }

   @Override
   public final sn1 g() {
      return this.q;
   }

   @Override
   public final Object i(tn1 collector, wu0 continuation) {
      Object result = this.q.collect(collector, continuation);
      // A suspended collect passes COROUTINE_SUSPENDED through; otherwise f56.a is returned.
      if (result == iw0.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return f56.a;
      }
   }

   public hi0(int capacity, qa0 overflow, xv0 context, sn1 flow) {
      super(capacity, overflow, context, flow);
   }
}
