/*
 * Event node that runs its work as coroutines: sendEvent hands a task to scope and reports whether
 * it suspended. Timer ticks and flag changes each launch a coroutine, but only while the node is
 * attached and the matching handler differs from its default.
 */
package unnamed;

public final class TimedSession extends EventNode {
    public SessionScope scope;
    public Direction direction;
    public boolean enabled;
    public EventHandler tickHandler;
    public EventHandler flagHandler;
    public boolean toggled;

    public TimedSession(EventFilter eventFilter, boolean active, InteractionTracker interactionTracker, Direction direction) {
        super(eventFilter, active, interactionTracker, direction);
    }

    @Override // unnamed.EventNode
    public final Object sendEvent(DrainSessionLambda drainSessionLambda, DrainSessionLambda continuation) {
        // scope must be set before this runs; a suspended execute returns COROUTINE_SUSPENDED, and
        // any other result completes with Unit.a.
        Object result = this.scope.execute(new CoroutineTask(drainSessionLambda, this, null, 22), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    @Override // unnamed.EventNode
    public final void onTimerTick(long time) {
        if (this.isAttached && !Equality.areEqual(this.tickHandler, DefaultValues.tickHandler)) {
            // UNDISPATCHED start runs the coroutine on the caller's thread up to its first
            // suspension.
            CollectionsUtils.launch(getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new TimedActionRunner(this, time, null), 1);
        }
    }

    @Override // unnamed.EventNode
    public final void onFlagChanged(TimestampedFlag flag) {
        if (this.isAttached && !Equality.areEqual(this.flagHandler, DefaultValues.flagHandler)) {
            CollectionsUtils.launch(getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new CoroutineTask(this, flag, null, 23), 1);
        }
    }

    @Override // unnamed.EventNode
    public final boolean isEnabled() {
        return this.enabled;
    }
}
