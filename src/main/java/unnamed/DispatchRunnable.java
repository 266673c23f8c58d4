/*
 * Runs one deferred call, and the type field picks its target. Type 0 hands the stored status to
 * MeetingRoomComposables.onProgress, type 1 loops over a list of InitCallback, and any other type
 * passes it to ProgressSink.accept. The list constructor always sets type 1, rejects a null list
 * and keeps its own copy of it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object initCallbacks;
    public final int initStatus;

    public DispatchRunnable(final Object initCallbacks, final int initStatus, final int type) {
        this.type = type;
        this.initCallbacks = initCallbacks;
        this.initStatus = initStatus;
    }

    public DispatchRunnable(final List list, final int initStatus, final Throwable throwable) {
        this.type = 1;
        NullChecks.checkNotNull("initCallbacks cannot be null", list);
        // The copy means that changes the caller later makes to its list do not alter which
        // callbacks this runnable notifies.
        this.initCallbacks = new ArrayList<>(list);
        this.initStatus = initStatus;
    }

    public void run() {
        int i = this.type;
        final int arg = this.initStatus;
        final Object callbacks = this.initCallbacks;
        // Each branch casts callbacks to the type it expects, so a type value that does not match
        // the stored target fails with ClassCastException at run time.
        switch (i) {
            default:
                ((ProgressSink) callbacks).accept(arg);
                return;
            case 0:
                ((MeetingRoomComposables) callbacks).onProgress(arg);
                return;
            case 1:
                // A status of 1 reports success to every callback, anything else failure.
                final List initCallbacks = (List) callbacks;
                // The size is read once, before the loop starts.
                for (int j = 0, n = initCallbacks.size(); j < n; j++) {
                    final InitCallback cb = (InitCallback) initCallbacks.get(j);
                    if (arg != 1) cb.onFailure();
                    else cb.onSuccess();
                }
        }
    }

}
