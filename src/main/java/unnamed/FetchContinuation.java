/*
 * Keeps the suspended locals of PracticeHubSnapshotCache.updateSnapshot (loader, key, counters,
 * mutex, transform and latest result) so the update can continue where it stopped. Each resume
 * calls updateSnapshot again with this continuation.
 */
package unnamed;

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache;

public final class FetchContinuation extends ContinuationImpl2 {
   public Function1 load;
   public String key;
   public int attempt;
   public int count;
   public int step;
   public int resumeFlags;
   public Mutex mutex;
   public int index;
   public Object result;
   public final PracticeHubSnapshotCache cache;
   public Function1 transform;

   public FetchContinuation(PracticeHubSnapshotCache practiceHubSnapshotCache, ContinuationImpl2 continuation) {
      super(continuation);
      this.cache = practiceHubSnapshotCache;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.cache.updateSnapshot(null, null, this);
   }
}
