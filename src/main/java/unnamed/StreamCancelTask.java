/*
 * Cleans up a pending HTTP/2 pushed stream in one of two ways: either it sends a CANCEL reset and
 * then forgets the stream, or it only forgets it. Both constructors store the session and the
 * stream id. The first takes the branch from its last argument, while the second always selects
 * branch 2, which behaves like branch 0. Removal from pendingPushStreams is always done while
 * holding the session's monitor.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements Action {
    /**
     * 0 resets and then removes, 1 only removes, and any other value does the same as 0.
     */
    public final int caseIndex;
    public final Http2Session owner;
    public final int streamId;

    public StreamCancelTask(Http2Session session, int i, Object obj, int i2) {
        this.caseIndex = i2;
        this.owner = session;
        this.streamId = i;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Http2Session session = this.owner;
                int i = this.streamId;
                // If pushObserver is null, getClass throws NullPointerException, so the task fails
                // before the stream is touched.
                session.pushObserver.getClass();
                try {
                    // keeps the IOException handler legal for a call that does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    // The reset frame is written before the id is dropped. If writing throws
                    // IOException, the removal is skipped and the exception is swallowed, leaving
                    // the id in pendingPushStreams.
                    session.writer.resetStream(i, ResetReason.CANCEL);
                    synchronized (session) {
                        session.pendingPushStreams.remove(i);
                    }
                } catch (IOException unused) {
                }
                return UnitResult.INSTANCE;
            case 1:
                Http2Session session2 = this.owner;
                int i3 = this.streamId;
                session2.pushObserver.getClass();
                // No frame is sent in this branch; only the pending entry is cleared.
                synchronized (session2) {
                    session2.pendingPushStreams.remove(i3);
                }
                return UnitResult.INSTANCE;
            default:
                Http2Session session3 = this.owner;
                int i4 = this.streamId;
                session3.pushObserver.getClass();
                try {
                    // keeps the IOException handler legal for a call that does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    session3.writer.resetStream(i4, ResetReason.CANCEL);
                    synchronized (session3) {
                        session3.pendingPushStreams.remove(i4);
                    }
                } catch (IOException unused2) {
                }
                return UnitResult.INSTANCE;
        }
    }

    /**
     * The list and boolean arguments are not stored, and this constructor always selects the
     * default branch.
     */
    public StreamCancelTask(Http2Session session, int i, List list, boolean z) {
        this.caseIndex = 2;
        this.owner = session;
        this.streamId = i;
    }
}
