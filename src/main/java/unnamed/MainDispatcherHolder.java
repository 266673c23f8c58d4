/*
 * Picks the main delay source once, at class initialization. It uses the fallback executor unless
 * the kotlinx.coroutines.main.delay property is true; in that case it uses SchedulerConfig's
 * dispatcher, falling back when that is null.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final DelaySource mainDispatcher;

    static {
        int SDK_INT = SystemConstants.value;
        String property = null;
        // A security manager that refuses property access leaves property null, which selects the
        // fallback.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }

        DelaySource delayed;
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delayed = FallbackExecutor.instance;
        } else {
            DefaultScheduler scheduler = DispatcherRegistry.defaultScheduler;
            MainDispatcherImpl dispatcher = SchedulerConfig.dispatcher;
            delayed = dispatcher;
            MainDispatcherImpl immediate = dispatcher.immediate;
            if (delayed == null) {
                delayed = FallbackExecutor.instance;
            }
        }

        mainDispatcher = delayed;
    }
}
