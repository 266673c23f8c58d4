/*
 * Holds one HTTP response as immutable fields: the request, protocol, status, the Handshake in
 * headers, the Headers in body, the streams, the linked network, cache and prior responses,
 * timings, exchange and trailers. successful is fixed in the constructor from the code, and close
 * shuts the source. newBuilder turns the fields back into a ResponseBuilder so a changed copy can
 * be made. The static header method looks a name up in the Headers held in body.
 */
package unnamed;

import java.io.Closeable;

public final class HttpResponse3 implements Closeable {
    public final Exchange exchange;
    public final Headers body;
    public final HttpResponse3 cacheResponse;
    public final int code;
    public final Handshake headers;
    public final String message;
    public final HttpResponse3 networkResponse;
    public final Protocol protocol;
    public final long receivedResponseAtMillis;
    public final Request request;
    public final HttpResponse3 priorResponse;
    public final long sentRequestAtMillis;
    public final boolean successful;
    public final StreamSource source;
    public final SocketHandle sink;
    public final TrailersSource trailers;

    public HttpResponse3(Request request, Protocol protocol, String message, int code, Handshake headers, Headers body, StreamSource source, SocketHandle sink, HttpResponse3 networkResponse, HttpResponse3 cacheResponse, HttpResponse3 priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange exchange, TrailersSource trailers) {
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.source = source;
        this.sink = sink;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
        this.trailers = trailers;
        // successful is true only for codes 200 to 299, so 204 gives true while 199 or 304 give
        // false.
        boolean z = false;
        if (200 <= code && code < 300) {
            z = true;
        }
        this.successful = z;
    }

    @Override // java.io.Closeable
    public final void close() {
        this.source.close();
    }

    public final ResponseBuilder newBuilder() {
        // The builder's defaults (code -1, empty source and empty trailers) are set first, and
        // each is then overwritten with this response's value.
        ResponseBuilder builder = new ResponseBuilder(0);
        builder.code = -1;
        builder.source = StreamSource.EMPTY;
        builder.trailers = TrailersSource.EMPTY;
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.headers = this.headers;
        // Only the Headers get a builder of their own. source, sink and the linked responses are
        // assigned by reference, so closing this response also closes the source that the builder
        // holds.
        builder.body = this.body.newBuilder();
        builder.source = this.source;
        builder.sink = this.sink;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.exchange = this.exchange;
        builder.trailers = this.trailers;
        return builder;
    }

    @Override
    public final String toString() {
        // Headers, body and timings are left out of the text.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + '}';
    }

    public static String header(HttpResponse3 httpResponse, String str) {
        String a = httpResponse.body.get(str);
        if (a == null) {
            return null;
        }
        return a;
    }
}
