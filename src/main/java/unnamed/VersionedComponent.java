/*
 * Supplies a fixed version string, plus one ClipRepository and one BoundedStore with argument 7,
 * each created once per instance and returned by the getters.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class VersionedComponent implements Versioned {

    @Override
    public final Sink getSink() {
        return this.sink;
    }

    @Override
    public final Repository getRepository() {
        return this.repository;
    }

    @Override
    public final String getVersion() {
        // A constant, independent of instance state.
        return "2.0.99";
    }

    public VersionedComponent() {
        this.repository = new ClipRepository();
        new ConcurrentHashMap<>();
        this.sink = new BoundedStore(7);
    }

    public final ClipRepository repository;
    public final BoundedStore sink;
}
