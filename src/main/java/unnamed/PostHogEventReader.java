/*
 * Decodes one PostHogEvent from an InputStream, read as UTF-8 through a buffered reader of 8192
 * chars. A serializer is freshly created from the SerializerSource on each call. kind picks the
 * type handed to the decoder: 0 uses PostHogEventToken's type, and any other value uses
 * PostHogEventQueue's.
 */
package unnamed;

import com.posthog.PostHogEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class PostHogEventReader implements Fn1 {
    public final int kind;
    public final SerializerSource serializerHolder;

    public PostHogEventReader(SerializerSource source, int kind) {
        this.kind = kind;
        this.serializerHolder = source;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        SerializerSource holder = this.serializerHolder;
        InputStream inputStream = (InputStream) object;
        switch (kind) {
            case 0: {
                // Throws NullPointerException on a null stream before any serializer is built.
                inputStream.getClass();
                EventSerializer serializer = holder.createSerializer();
                Charset charset = DefaultCharsets.UTF8;
                InputStreamReader reader = new InputStreamReader(inputStream, charset);
                BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                // The decoded value is cast to PostHogEvent, so a result of another type throws
                // ClassCastException. The stream is not closed here.
                return (PostHogEvent) serializer.decoder.decode(bufferedReader, new PostHogEventToken().type);
            }
            default: {
                inputStream.getClass();
                EventSerializer serializer = holder.createSerializer();
                Charset charset = DefaultCharsets.UTF8;
                InputStreamReader reader = new InputStreamReader(inputStream, charset);
                BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                return (PostHogEvent) serializer.decoder.decode(bufferedReader, new PostHogEventQueue().type);
            }
        }
    }
}
