/*
 * Picks a resolved object for a transition scope by trying a chain of per-item resolvers before a
 * shared one. Type 0 reads the item from the scope's target and resolves a ResolvedInstance. Any
 * other type reads it from the scope's initial side and resolves a ResolvedFactory. Both read
 * stateHolder.activeState and lockState on every call to choose between the state resolvers with
 * the fallback, or the locked resolvers with the primary. StatusFactory.chainOf supplies the order
 * in which item entries are asked.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class ScopeResolverFunction implements Function1 {

    public final int type;
    public final StateHolder stateHolder;
    public final Function1 primaryResolver;
    public final Function1 fallbackResolver;
    public final ExpandState lockState;

    public ScopeResolverFunction(
            final StateHolder stateHolder,
            final Function1 primaryResolver,
            final Function1 fallbackResolver,
            final ExpandState lockState,
            final int type
    ) {
        this.type = type;
        this.stateHolder = stateHolder;
        this.primaryResolver = primaryResolver;
        this.fallbackResolver = fallbackResolver;
        this.lockState = lockState;
    }

    @Override
    public Object invoke(final Object definition) {
        // It stays null until a chain resolver returns something, which is how the code knows
        // whether to call the shared resolver.
        Object object = null;
        final int type = this.type;
        final ExpandState lockState = this.lockState;
        final Function1 fallbackResolver = this.fallbackResolver;
        final Function1 primaryResolver = this.primaryResolver;
        final StateHolder stateHolder = this.stateHolder;
        final ResolverScope scope = (ResolverScope) definition;
        // With neither flag set, the first resolver found along the item's chain is
        // tried before the fallback; otherwise the locked one before the primary.
        switch (type) {
            // The target side of the transition supplies the item, and the result is a
            // ResolvedInstance.
            case 0: {
                final ResolverTransitionScope transitionScope = (ResolverTransitionScope) scope;
                final ItemEntry itemEntry = ((ResolverHolder) transitionScope.getTarget()).entry;
                // Calling getClass on a null entry throws NullPointerException before the cast to
                // ResolverItem is attempted.
                itemEntry.getClass();
                final ResolverItem item = (ResolverItem) itemEntry;
                // Both values are read as Boolean on every call, so the chosen path follows their
                // current values rather than the values at construction time.
                if (!(Boolean) stateHolder.activeState.getValue() && !(Boolean) lockState.getValue()) {
                    for (final Iterator iterator = StatusFactory.chainOf(item).iterator(); iterator.hasNext();) {
                        final ItemEntry entry = (ItemEntry) iterator.next();
                        Function1 resolver;
                        ResolvedInstance instance;
                        // An entry that is not a ResolverItem, or has no stateResolver, counts as
                        // a null result, and the loop moves on to the next entry.
                        if (entry instanceof ResolverItem && (resolver = ((ResolverItem) entry).stateResolver) != null) {
                            instance = (ResolvedInstance) resolver.invoke(transitionScope);
                        } else {
                            instance = null;
                        }
                        // The first non-null instance stops the walk, so entries later in the
                        // chain are never asked.
                        if (instance != null) {
                            object = instance;
                            break;
                        }
                    }
                    if (object == null) {
                        // The fallback's result is returned as it is, even when it is null.
                        object = (ResolvedInstance) fallbackResolver.invoke(transitionScope);
                    }
                    return object;
                }
                for (final Iterator iterator = StatusFactory.chainOf(item).iterator(); iterator.hasNext();) {
                    final ItemEntry entry = (ItemEntry) iterator.next();
                    Function1 resolver;
                    ResolvedInstance instance;
                    // This path uses lockedResolver on each entry, and skips entries the same way
                    // as the state path.
                    if (entry instanceof ResolverItem && (resolver = ((ResolverItem) entry).lockedResolver) != null) {
                        instance = (ResolvedInstance) resolver.invoke(transitionScope);
                    } else {
                        instance = null;
                    }
                    if (instance != null) {
                        object = instance;
                        break;
                    }
                }
                if (object == null) {
                    // The primary resolver runs only when no locked resolver in the chain returned
                    // a value.
                    object = (ResolvedInstance) primaryResolver.invoke(transitionScope);
                }
                return object;
            }
            // Every type other than 0 lands here. It takes the item from the initial side of the
            // transition and produces a ResolvedFactory through the factory-resolver fields.
            default: {
                final ResolverTransitionScope transitionScope = (ResolverTransitionScope) scope;
                final ItemEntry itemEntry = ((ResolverHolder) transitionScope.getInitial()).entry;
                itemEntry.getClass();
                final ResolverItem item = (ResolverItem) itemEntry;
                if (!(Boolean) stateHolder.activeState.getValue() && !(Boolean) lockState.getValue()) {
                    for (final Iterator iterator = StatusFactory.chainOf(item).iterator(); iterator.hasNext();) {
                        final ItemEntry entry = (ItemEntry) iterator.next();
                        Function1 resolver;
                        ResolvedFactory factory;
                        // stateFactoryResolver plays the same role that stateResolver plays in
                        // case 0.
                        if (entry instanceof ResolverItem && (resolver = ((ResolverItem) entry).stateFactoryResolver) != null) {
                            factory = (ResolvedFactory) resolver.invoke(transitionScope);
                        } else {
                            factory = null;
                        }
                        if (factory != null) {
                            object = factory;
                            break;
                        }
                    }
                    if (object == null) {
                        // As in case 0, a null from the fallback is returned without further
                        // checks.
                        object = (ResolvedFactory) fallbackResolver.invoke(transitionScope);
                    }
                    return object;
                }
                for (final Iterator iterator = StatusFactory.chainOf(item).iterator(); iterator.hasNext();) {
                    final ItemEntry entry = (ItemEntry) iterator.next();
                    Function1 resolver;
                    ResolvedFactory factory;
                    // lockedFactoryResolver plays the same role that lockedResolver plays in case
                    // 0.
                    if (entry instanceof ResolverItem && (resolver = ((ResolverItem) entry).lockedFactoryResolver) != null) {
                        factory = (ResolvedFactory) resolver.invoke(transitionScope);
                    } else {
                        factory = null;
                    }
                    if (factory != null) {
                        object = factory;
                        break;
                    }
                }
                if (object == null) {
                    // The primary resolver is the last resort, used when no entry's locked factory
                    // resolver gave a value.
                    object = (ResolvedFactory) primaryResolver.invoke(transitionScope);
                }
                return object;
            }
        }
    }
}
