/*
 * ProxySelector that routes every non-null URI directly, returning a one-element list holding
 * Proxy.NO_PROXY.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return ListFactory.listOf(Proxy.NO_PROXY);
        }
        // A null URI is passed to CoroutineErrors.fail, and null is returned if that call comes
        // back.
        CoroutineErrors.fail("uri must not be null");
        return null;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
