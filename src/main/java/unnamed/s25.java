/*
 * Shared constants: two integer settings resolved by t82.L from named kotlinx.coroutines semaphore
 * properties, and four distinct named marker objects.
 */
package unnamed;

public abstract class s25 {
   public static final int a = t82.L(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
   public static final a3 b = new a3("PERMIT");
   public static final a3 c = new a3("TAKEN");
   public static final a3 d = new a3("BROKEN");
   public static final a3 e = new a3("CANCELLED");
   public static final int f = t82.L(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
}
