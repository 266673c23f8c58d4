/*
 * Holds one static b02 instance, json, assigned once during class initialization.
 */
package unnamed;

public abstract class JsonConfig {

    public static final b02 json;
    static {
        DefaultDispatcher2 dispatcher = DefaultDispatcher.DEFAULT;
        json = SchedulerConfig.DEFAULT;
    }


}
