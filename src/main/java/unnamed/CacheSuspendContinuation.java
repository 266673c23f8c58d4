/*
 * Holds the suspension state for PracticeHubSnapshotCache.loadSnapshot and re-enters that call
 * with the stored result when the coroutine resumes.
 */
package unnamed;

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache;

public final class CacheSuspendContinuation extends ContinuationImpl {
    public PracticeHubSnapshotCache store;
    public Object result;
    public int label;
    public final PracticeHubSnapshotCache cache;

    public CacheSuspendContinuation(PracticeHubSnapshotCache practiceHubSnapshotCache, ContinuationImpl completion) {
        super(completion);
        this.cache = practiceHubSnapshotCache;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the label as a resumption, so loadSnapshot continues from its
        // saved state instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.cache.loadSnapshot(this);
    }
}
