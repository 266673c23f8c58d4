/*
 * An Action whose behaviour is chosen by variant and that acts on a shared ComponentState. Variant
 * 0 recomputes whether the state's setter is enabled by counting the host's entries. Any other
 * variant requires the context and the resolver to be non-null and returns a new ComponentResult.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class ProducerLambda implements Action {
    public final int variant;
    public final ComponentState state;

    public ProducerLambda(ComponentState componentState, int variant) {
        this.variant = variant;
        this.state = componentState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ComponentState componentState = this.state;
        switch (variant) {
            case 0:
                StateSetter stateSetter = componentState.stateSetter;
                boolean active = componentState.active;
                boolean enabled = false;
                // An inactive state is always disabled, and its entries are not examined.
                if (active) {
                    // Enabled only when more than one non-container entry is present.
                    ByteChunkDeque entries = componentState.host.entries;
                    int count = 0;
                    if (entries != null && entries.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            // The increment also checks for overflow: wrapping past
                            // Integer.MAX_VALUE makes count negative, and throwCountOverflow is
                            // called. Example: three entries, one of them a ContainerNode, give
                            // count 2 and enable the setter.
                            if (!(((ComponentEntry) iterator.next()).node instanceof ContainerNode) && (count = count + 1) < 0) {
                                ListFactory.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (count > 1) {
                        enabled = true;
                    }
                }
                stateSetter.setEnabled(enabled);
                return Unit.INSTANCE;
            default:
                Context context = componentState.context;
                LocalResolver localResolver = componentState.host.resolver;
                // Each getClass call throws NullPointerException when its value is null.
                context.getClass();
                localResolver.getClass();
                return new ComponentResult();
        }
    }
}
