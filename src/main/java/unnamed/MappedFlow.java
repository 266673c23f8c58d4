/*
 * Forwards collection to a source flow and wraps the downstream collector in a TransformCollector
 * whose variant is fixed by mode at construction.
 */
package unnamed;

public final class MappedFlow implements sn1 {
    public final int mode;
    public final li0 source;

    public MappedFlow(li0 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(tn1 collector, wu0 continuation) {
        int mode = this.mode;
        Object unit = f56.a;
        iw0 suspended = iw0.COROUTINE_SUSPENDED;
        gi0 source = this.source;
        // Mode 0 selects variant 3 and any other mode selects variant 13. If the source suspends,
        // that marker is passed up; otherwise f56.a is returned.
        switch (mode) {
            case 0: {
                Object result = source.collect(new TransformCollector(collector, 3), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                Object result = source.collect(new TransformCollector(collector, 13), continuation);
                return result == suspended ? result : unit;
            }
        }
    }
}
