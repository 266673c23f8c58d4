/*
 * Exchange finder fixed to one route: it reports itself ready and throws IllegalStateException
 * from connect, connectAgain, retry and cancel, so only the route accessor returns data.
 */
package unnamed;

public final class RejectingExchangeFinder implements ExchangeFinder {
    public final Route route;

    public RejectingExchangeFinder(Route route2) {
        this.route = route2;
    }

    @Override
    public final Connection connect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final Connection connectAgain() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final ExchangeFinder retry() {
        throw new IllegalStateException("unexpected retry");
    }

    /**
     * Readiness is constant true; no connection attempt happens here.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final Route route() {
        return this.route;
    }
}
