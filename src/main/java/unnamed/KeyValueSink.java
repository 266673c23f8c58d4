package unnamed;

/**
 * Accepts values under string keys.
 */
public interface KeyValueSink {
    void put(String key, Object value);
}
