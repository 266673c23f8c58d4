/*
 * A coroutine body that evicts stale score entries while a selection is still current. It acts
 * only when the owner's source value equals its selected key, and either the config stack is empty
 * or the selected key equals this.key. In that case it removes every key in sourceList from the
 * cache store and deletes each table entry whose key differs from the selected key's tag. invoke
 * builds a fresh copy bound to the given completion and runs it at once; the body never suspends
 * and returns Unit.
 */
package unnamed;

import java.util.List;

public final class CacheCleanupContinuation extends SuspendLambda2 implements Function2 {
   public final SnapshotOwner owner;
   public final ComponentState config;
   public final ScoreKey key;
   public final SwissTable table;
   public final MutableState2 sourceList;
   public final ScoreCache cache;

   public CacheCleanupContinuation(SnapshotOwner owner, ComponentState config, ScoreKey key, SwissTable table, MutableState2 sourceList, ScoreCache cache, Continuation2 completion) {
      super(2, completion);
      this.owner = owner;
      this.config = config;
      this.key = key;
      this.table = table;
      this.sourceList = sourceList;
      this.cache = cache;
   }

   /**
    * The input value is ignored, and all captured fields carry over into the new instance.
    */
   public final Continuation2 create(Object value, Continuation2 completion) {
      MutableState2 sourceList = this.sourceList;
      ScoreCache cache = this.cache;
      return (Continuation2)(new CacheCleanupContinuation(this.owner, this.config, this.key, this.table, sourceList, cache, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      Object continuation = this.create((CoroutineScope)scope, (Continuation2)completion);
      return ((CacheCleanupContinuation)continuation).invokeSuspend(Unit.a);
   }

   public final Object invokeSuspend(Object result) {
      // A failure delivered as the resume result is raised before any work is done.
      ComposeWorkUtils.throwIfFailed(result);
      SnapshotOwner owner = this.owner;
      if (Equality.areEqual(owner.source.current(), owner.selected.getValue()) && (this.config.stack.top() == null || Equality.areEqual(owner.selected.getValue(), this.key))) {
         for (ScoreKey item : (List<ScoreKey>)this.sourceList.getValue()) {
            this.cache.store().remove(item);
         }

         // Walk the table's metadata groups and drop every entry whose key is not the selected tag.
         SwissTable table = this.table;
         long[] metadata = table.metadata;
         int lastGroup = metadata.length - 2;
         if (lastGroup >= 0) {
            int group = 0;

            while(true) {
               long word = metadata[group];
               // 0x8080808080808080 selects each byte's high bit. The test holds unless every byte
               // in this 8-slot word is empty (128) or deleted (254), so groups with no occupied
               // slot are skipped.
               if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                  // Gives 8 while group is before lastGroup and 7 on lastGroup. For group 0 and
                  // lastGroup 2, ~(-2) is 1 and 1>>>31 is 0; at group 2, ~0 is -1 and -1>>>31 is
                  // 1.
                  int slots = 8 - (~(group - lastGroup) >>> 31);

                  for (int slot = 0; slot < slots; ++slot) {
                     // A control byte below 128 marks an occupied slot. The word shifts right
                     // after each slot, so its low byte is always the current slot.
                     if ((word & 255L) < 128L) {
                        // Index is group*8 + slot, so group 2, slot 3 is index 19.
                        int index = (group << 3) + slot;
                        Object entryKey = table.keys[index];
                        float entryValue = table.values[index];
                        if (!Equality.areEqual((String)entryKey, ((ScoreKey)owner.selected.getValue()).tag)) {
                           table.size--;
                           long[] tableMetadata = table.metadata;
                           int capacity = table.capacity;
                           int metaIndex = index >> 3;
                           int shift = (index & 7) << 3;
                           // Sets this slot's control byte to 254 (deleted) and writes the same
                           // updated word to a second metadata position computed from index and
                           // capacity, which keeps that copy in step.
                           tableMetadata[(index - 7 & capacity) + (capacity & 7) >> 3] = tableMetadata[metaIndex] = tableMetadata[metaIndex] & ~(255L << shift) | 254L << shift;
                           table.keys[index] = null;
                        }
                     }

                     word >>= 8;
                  }

                  // The shortened last group ends the walk.
                  if (slots != 8) {
                     break;
                  }
               }

               if (group == lastGroup) {
                  break;
               }

               ++group;
            }
         }
      }

      return Unit.a;
   }
}
