/*
 * Implements the AgentLookup node operations with five field updaters supplied by the caller.
 * setNext and setThread write WaiterNode fields with lazySet, while casState, casValue and casNode
 * delegate an atomic compare-and-set on an AsyncResult to ReflectionUtil.casField. Each updater
 * must have been created for the class of the nodes passed to it; otherwise the updater throws
 * when it is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Wraps five AtomicReferenceFieldUpdaters.
 */
public final class NodeUpdaters extends AgentLookup {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nodeRefUpdater;
    public final AtomicReferenceFieldUpdater stateRefUpdater;
    public final AtomicReferenceFieldUpdater valueRefUpdater;

    public NodeUpdaters(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater nodeRefUpdater,
            AtomicReferenceFieldUpdater stateRefUpdater,
            AtomicReferenceFieldUpdater valueRefUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nodeRefUpdater = nodeRefUpdater;
        this.stateRefUpdater = stateRefUpdater;
        this.valueRefUpdater = valueRefUpdater;
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode nextNode) {
        // lazySet is an ordered store whose visibility to other threads may be delayed, unlike the
        // compare-and-set writes below.
        this.nextUpdater.lazySet(node, nextNode);
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean casState(AsyncResult node, ListenerNode expected, ListenerNode update) {
        // Returns the result of ReflectionUtil.casField on stateRefUpdater; casValue and casNode
        // do the same with valueRefUpdater and nodeRefUpdater.
        return ReflectionUtil.casField(this.stateRefUpdater, node, expected, update);
    }

    @Override
    public final boolean casValue(AsyncResult node, Object expected, Object update) {
        return ReflectionUtil.casField(this.valueRefUpdater, node, expected, update);
    }

    @Override
    public final boolean casNode(AsyncResult node, WaiterNode expected, WaiterNode update) {
        return ReflectionUtil.casField(this.nodeRefUpdater, node, expected, update);
    }
}
