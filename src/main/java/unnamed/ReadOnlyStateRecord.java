/*
 * A read-only snapshot that sits on a parent snapshot. It shares its parent's id and invalid set,
 * reports a read observer and no write observer, and rejects writes. The constructor registers it
 * with the parent through nestedActivated, and dispose undoes that once through nestedDeactivated.
 * Nested snapshots are created as siblings on the same parent.
 */
package unnamed;

public final class ReadOnlyStateRecord extends StateSnapshot {
    public final Callback readObserver;
    public final StateSnapshot previousRecord;

    public ReadOnlyStateRecord(long id, SnapshotInvalidSet invalidSet, Callback callback, StateSnapshot parent) {
        super(id, invalidSet);
        this.readObserver = callback;
        this.previousRecord = parent;
        // Each construction must later be matched by one dispose call, which calls
        // nestedDeactivated on the parent.
        parent.nestedActivated();
    }

    @Override
    public final Callback getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Callback getWriteObserver() {
        return null;
    }

    @Override
    public final void nestedActivated() {
        // Nested snapshots never register with this record, because takeNestedSnapshot attaches
        // them to previousRecord instead.
        SetUtils.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        SetUtils.unsupported();
        throw null;
    }

    @Override
    public final void recordModified(TrackedState trackedState) {
        // Every write attempt fails, whatever the state object is.
        SnapshotThreadLocal currentSnapshot = Snapshots.currentSnapshot;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final StateSnapshot takeNestedSnapshot(Callback callback) {
        // The new snapshot keeps this id and invalid set, merges the incoming observer with this
        // one, and registers with this record's parent, not with this record.
        return new ReadOnlyStateRecord(this.id, this.invalid, Snapshots.mergeObservers(callback, this.readObserver, true), this.previousRecord);
    }

    @Override
    public final void notifyObjectsInitialized() {
    }

    @Override
    public final void dispose() {
        StateSnapshot parent = this.previousRecord;
        // The disposed flag makes a second dispose call a no-op, so the parent is not deactivated
        // twice.
        if (this.disposed) {
            return;
        }
        // closeAndRelease runs only when this id differs from the parent's id; with equal ids it
        // is skipped.
        if (this.id != parent.getId()) {
            closeAndRelease();
        }
        parent.nestedDeactivated();
        this.disposed = true;
        // Pinned state is released while holding the shared snapshot lock.
        synchronized (Snapshots.lock) {
            releasePinned();
        }
    }
}
