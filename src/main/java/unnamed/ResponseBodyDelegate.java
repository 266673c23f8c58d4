/*
 * Turns a ByteReadChannel into a one-argument function over an HttpResponse. kind 0 and 1 call the
 * two DelegatedCallKt helpers, and any other kind calls LoggingKt.b.
 */
package unnamed;

import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.utils.io.ByteReadChannel;

public final class ResponseBodyDelegate implements hv1 {
    public final int kind;
    public final ByteReadChannel channel;

    public ResponseBodyDelegate(ByteReadChannel byteReadChannel, int i) {
        this.kind = i;
        this.channel = byteReadChannel;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        ByteReadChannel channel = this.channel;
        // The cast happens before the switch, so a non-HttpResponse argument throws
        // ClassCastException for every kind.
        HttpResponse response = (HttpResponse) arg;
        switch (i) {
            case 0:
                return DelegatedCallKt.b(channel, response);
            case 1:
                return DelegatedCallKt.a(channel, response);
            default:
                return LoggingKt.b(channel, response);
        }
    }
}
