package unnamed;

/**
 * A state holder for boolean state
 */
public interface BooleanStateHolder {
    /**
     * Whether the held state is set.
     */
    public default boolean isOpen() {
        // Works only when the implementer is BooleanStateImpl; any other class throws
        // ClassCastException.
        return (Boolean) ((BooleanStateImpl) this).stateHolder.state.getValue();
    }
}
