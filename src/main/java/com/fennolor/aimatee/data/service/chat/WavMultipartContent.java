/*
 * Builds a whole multipart/form-data upload body in memory. It carries a WAV recording, its client
 * reference id, its duration in seconds and, when requested, a pa_client field set to 1. The
 * constructor writes every part once into a byte array and derives the boundary from the reference
 * id. It then fixes the content type and length from that array, so the three overrides only
 * return stored values. Each text line is UTF-8 ending in CRLF.
 */
package com.fennolor.aimatee.data.service.chat;

import io.ktor.http.ContentType;
import io.ktor.http.content.OutgoingContent;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Hand-built multipart/form-data body carrying a WAV voice memo plus its
 * client reference id, duration and optional {@code pa_client} flag.
 */
public final class WavMultipartContent extends OutgoingContent.ByteArrayContent {
    private final String boundary;
    private final byte[] body;
    private final ContentType contentType;
    private final long contentLength;

    public WavMultipartContent(byte[] data, String clientRefId, int durationSec, boolean includesPaClient, int mask,
            DefaultConstructorMarker marker) {
        // When bit 8 of mask is set, includesPaClient is taken as false and the pa_client part is
        // left out; otherwise the passed flag is used.
        this(data, clientRefId, durationSec, (mask & 8) != 0 ? false : includesPaClient);
    }

    public WavMultipartContent(byte[] data, String clientRefId, int durationSec, boolean includesPaClient) {
        super();
        try {
            // The boundary is a fixed prefix plus the reference id with hyphens removed, e.g.
            // "ab-12-cd" contributes "ab12cd".
            boundary = "aimateeVoiceMemo".concat(StringsKt.replace(clientRefId, "-", "", false));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            body$lambda$0$line(stream, "--".concat(boundary));
            body$lambda$0$line(stream,
                    ("Content-Disposition: form-data; name=\"audio\"; filename=\"voice-memo-" + clientRefId + ".wav\""));
            body$lambda$0$line(stream, "Content-Type: audio/wav");
            // A blank line ends the part headers; the raw WAV bytes follow with no encoding.
            body$lambda$0$line(stream, "");
            stream.write(data);
            // Ends the audio with CRLF so the next delimiter starts on its own line.
            body$lambda$0$line(stream, "");
            body$lambda$0$line(stream, "--".concat(boundary));
            body$lambda$0$line(stream, "Content-Disposition: form-data; name=\"client_ref_id\"");
            body$lambda$0$line(stream, "");
            body$lambda$0$line(stream, clientRefId);
            body$lambda$0$line(stream, "--".concat(boundary));
            body$lambda$0$line(stream, "Content-Disposition: form-data; name=\"duration_sec\"");
            body$lambda$0$line(stream, "");
            body$lambda$0$line(stream, String.valueOf(durationSec));
            if (includesPaClient) {
                body$lambda$0$line(stream, "--".concat(boundary));
                body$lambda$0$line(stream, "Content-Disposition: form-data; name=\"pa_client\"");
                body$lambda$0$line(stream, "");
                body$lambda$0$line(stream, "1");
            }
            // The trailing "--" marks the final delimiter, closing the body.
            body$lambda$0$line(stream, ("--" + boundary + "--"));
            byte[] bytes = stream.toByteArray();
            body = bytes;
            // The boundary parameter must match the delimiters written above, or the receiver
            // cannot split the parts.
            contentType = ContentType.MultiPart.INSTANCE.getFormData().withParameter("boundary", boundary);
            // Taken from the finished array, so it always agrees with bytes().
            contentLength = body.length;
        } catch (Throwable error) {
            // Rethrows the original throwable unchanged, including checked I/O exceptions, without
            // wrapping it.
            throw sneakyThrow(error);
        }
    }

    // Writes one CRLF-terminated line.
    private static final void body$lambda$0$line(ByteArrayOutputStream stream, String line) {
        try {
            byte[] bytes = (line + "\r\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            stream.write(bytes);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public byte[] bytes() {
        return body;
    }

    @Override
    public Long getContentLength() {
        return contentLength;
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    /**
     * The cast to the type parameter lets a checked exception leave without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
