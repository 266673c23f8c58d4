/*
 * Access to stored memory entries: two sn1-returning observers and three calls that take a
 * Continuation2.
 */
package unnamed;

public interface MemoryObserver {
    sn1 observeMemory(String id, String key);

    sn1 observeAllMemory(String id);

    Object deleteEntry_gIAlu_s(String id, Continuation2 continuation);

    Object forgetThread_gIAlu_s(String id, Continuation2 continuation);

    Object plantInitialSeeds_gIAlu_s(UserProfile userProfile, Continuation2 continuation);
}
