/*
 * Wraps an hr0 as a function reference to its scheduleFrameEndCallback method, described by an hw1
 * that getFunctionDelegate builds afresh on each call. equals accepts only objects that are both
 * cn2 and ew1 and compares their delegates, and hashCode uses the same delegate, so the two agree.
 */
package unnamed;

public final class ScheduleFrameEndCallbackRef implements cn2, ew1 {

    public final hr0 callback;

    public ScheduleFrameEndCallbackRef(hr0 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof cn2) || !(other instanceof ew1)) {
            return false;
        }
        return getFunctionDelegate().equals(((ew1) other).getFunctionDelegate());
    }

    @Override
    public final rv1 getFunctionDelegate() {
        return new hw1(1, 0, hr0.class, this.callback, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
