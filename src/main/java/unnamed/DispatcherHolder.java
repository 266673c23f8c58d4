/*
 * Creates one shared ValueProvider, backed by a DefaultValueFactory(12), at class load.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final ValueProvider dispatcher;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(12);
        dispatcher = new ValueProvider(factory);
    }
}
