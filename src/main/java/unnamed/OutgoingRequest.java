/*
 * Holds a request's url, method, headers, body and tags, taken from an OutgoingRequestBuilder. The
 * constructor requires a url and turns the builder's headers into a built HeaderList. newBuilder
 * goes the other way, producing a builder that can be edited into a new request. toString renders
 * the method, the url, any headers with sensitive values masked, and tags when they are not
 * RequestTags.EMPTY.
 */
package unnamed;

import java.util.Iterator;

public final class OutgoingRequest {
    /**
     * The only mutable field; the constructor does not set it.
     */
    public LiveCache cacheControl;
    public final  RequestUrl url;
    public final  String method;
    public final  HeaderList    headers;
    public final  RequestPayload  body;
    public final   RequestTags tags;

    public OutgoingRequest(OutgoingRequestBuilder builder) {
        RequestUrl a;
        // A null url is rejected before any field is assigned.
        if ((a = builder.url) == null) {
            CoroutineErrors.fail("url == null");
            throw null;
        }
        this.url = a;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.tags = builder.tags;
    }

    public final    OutgoingRequestBuilder newBuilder() {
        OutgoingRequestBuilder builder =  new  OutgoingRequestBuilder(0);
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        builder.tags = this.tags;
        // Headers are turned back into a builder through HeaderList.newBuilder.
        builder.headers = this.headers.newBuilder();
        return builder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("Request").append("{");
        sb.append("method=").append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        HeaderList headers = this.headers;
        if (headers.size() != 0) {
            sb.append(", headers=[");
            Iterator iterator = headers.iterator();
            int index = 0;
            while (iterator.hasNext())  {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index counts the headers already written; a negative value means the int counter
                // wrapped, and that is reported through ListFactory.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                KeyValue header = (KeyValue) next;
                String name = (String) header.key;
                String value = (String) header.value;
                // A separator is added only between entries, giving the form "a:1, b:2".
                if (index > 0) {
                    sb.append(", ");
                }
                sb.append(name).append(':');
                // Values of headers that Util.isSensitiveHeader flags are replaced by two block
                // characters, while the name stays visible.
                sb.append(Util.isSensitiveHeader(name) ? "\u2588\u2588" : value);
                index = nextIndex;
            }
            sb.append(']');
        }
        // Tags are printed only when they differ from RequestTags.EMPTY.
        if (!Equality.areEqual(this.tags, RequestTags.EMPTY)) {
            sb.append(", tags=").append(this.tags);
        }
        sb.append('}');
        return sb.toString();
    }
}
