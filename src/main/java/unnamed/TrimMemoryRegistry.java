/*
 * Adds and removes st0 listeners for trim-memory events.
 */
package unnamed;

public interface TrimMemoryRegistry {
   void addOnTrimMemoryListener(st0 listener);

   void removeOnTrimMemoryListener(st0 listener);
}
