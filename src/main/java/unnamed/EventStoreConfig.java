/*
 * Holds the immutable limits for an event store: storage size, load batch size, lock-entry
 * timeout, cleanup age and blob size per row. DEFAULT supplies a preset, and equals, hashCode and
 * toString all cover the same five fields.
 */
package unnamed;

public final class EventStoreConfig {

   public static final EventStoreConfig DEFAULT;
   public final long maxStorageSizeInBytes;
   public final int loadBatchSize;
   public final int criticalSectionEnterTimeoutMs;
   public final long eventCleanUpAge;
   public final int maxBlobByteSizePerRow;

   static {
      // 10485760 bytes is 10 MiB (10 × 1024 × 1024); the batch size is 200 rows and the timeout
      // 10000 ms.
      DEFAULT = new EventStoreConfig(
         10485760L,
         200,
         10000,
         604800000L, // 7 * 24 * 60 * 60 * 1000
         81920 // 80 * 1024
      );
   }

   public EventStoreConfig(
      long maxStorageSizeInBytes,
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow
   ) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
   }

    /**
     * Compares all five fields by value, so two configs built from the same numbers are equal even
     * when they are different instances.
     */
    public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof EventStoreConfig) {
         EventStoreConfig other = (EventStoreConfig)obj;
         return this.maxStorageSizeInBytes == other.maxStorageSizeInBytes
            && this.loadBatchSize == other.loadBatchSize
            && this.criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
            && this.eventCleanUpAge == other.eventCleanUpAge
            && this.maxBlobByteSizePerRow == other.maxBlobByteSizePerRow;
      } else {
         return false;
      }
   }

    public int hashCode() {
      // Folds each long field into an int by XOR-ing its high 32 bits into its low 32 bits, then
      // chains the fields in declaration order with the multiplier 1000003, so equal configs
      // always hash alike.
      long h$ = this.maxStorageSizeInBytes;
      int h$0 = (int)(h$ ^ h$ >>> 32);
      int h$1 = (h$0 ^ 1000003) * 1000003 ^ this.loadBatchSize;
      h$1 = h$1 * 1000003 ^ this.criticalSectionEnterTimeoutMs;
      long h$2 = this.eventCleanUpAge;
      h$1 = (h$1 * 1000003 ^ (int)(h$2 ^ h$2 >>> 32)) * 1000003;
      return h$1 ^ this.maxBlobByteSizePerRow;
   }

    public String toString() {
      StringBuilder builder = (new StringBuilder(
            "EventStoreConfig{maxStorageSizeInBytes="
         ))
         .append(this.maxStorageSizeInBytes)
         .append(", loadBatchSize=")
         .append(this.loadBatchSize)
         .append(", criticalSectionEnterTimeoutMs=")
         .append(this.criticalSectionEnterTimeoutMs)
         .append(", eventCleanUpAge=")
         .append(this.eventCleanUpAge)
         .append(", maxBlobByteSizePerRow=");
      return StringBuilders.appendAndBuild(builder, this.maxBlobByteSizePerRow, "}");
   }
}
