/*
 * Flow collector that tracks which interactions are still in progress and publishes whether any
 * are. A start event is added to the shared list, and a matching end event removes the start
 * object it refers to. After each event the holder is set to true when the list is non-empty. Mode
 * 0 pairs enter with exit events, and every other mode pairs begin with finish or cancel.
 */
package unnamed;

import java.util.ArrayList;

public final class ListChangeCollector implements FlowCollector2 {
    public final int mode;
    public final ArrayList interactions;
    public final ContentHolder state;

    public ListChangeCollector(ArrayList interactions, ContentHolder state, int mode) {
        this.mode = mode;
        this.interactions = interactions;
        this.state = state;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation2 continuation) {
        int mode = this.mode;
        f56 unit = f56.a;
        ArrayList interactions = this.interactions;
        ContentHolder state = this.state;
        switch (mode) {
            case 0: {
                UserInteraction interaction = (UserInteraction) obj;
                if (interaction instanceof EnterInteraction) {
                    interactions.add(interaction);
                } else if (interaction instanceof ExitInteraction) {
                    // Removal is by the start object carried on the exit, so an exit whose start
                    // was never added leaves the list unchanged.
                    interactions.remove(((ExitInteraction) interaction).start);
                }
                state.setValue(Boolean.valueOf(!interactions.isEmpty()));
                break;
            }
            default: {
                UserInteraction interaction = (UserInteraction) obj;
                if (interaction instanceof BeginInteraction) {
                    interactions.add(interaction);
                } else if (interaction instanceof FinishInteraction) {
                    interactions.remove(((FinishInteraction) interaction).start);
                } else if (interaction instanceof CancelInteraction) {
                    interactions.remove(((CancelInteraction) interaction).start);
                }
                state.setValue(Boolean.valueOf(!interactions.isEmpty()));
                break;
            }
        }
        return unit;
    }
}
