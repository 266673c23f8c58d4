/*
 * A flow collector that ignores every emitted value and returns UnitResult.INSTANCE at once.
 */
package unnamed;

public final class NoOpCollector implements FlowCollector2 {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        return UnitResult.INSTANCE;
    }
}
