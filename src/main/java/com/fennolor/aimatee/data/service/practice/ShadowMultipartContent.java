package com.fennolor.aimatee.data.service.practice;

import io.ktor.http.ContentType;
import io.ktor.http.content.OutgoingContent;

import java.io.ByteArrayOutputStream;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;


import kotlin.text.Charsets;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Multipart form-data body for a shadowing attempt: optional text fields, extra fields and the WAV audio part. */
final class ShadowMultipartContent extends OutgoingContent.ByteArrayContent {
    private final String boundary;
    private final byte[] body;
    private final long contentLength;
    private final ContentType contentType;

    /**
     * Text fields with a null or blank value are left out. Extra fields follow in list order, and
     * the audio part is always written last.
     */
    public ShadowMultipartContent(byte[] wavBytes, String attemptId, String sessionId, String clientAttemptId, Integer tz, List<Pair> extraFields) {
        wavBytes.getClass();
        attemptId.getClass();
        extraFields.getClass();
        try {
            // The boundary is derived from the attempt id with hyphens removed, e.g. "ab-cd" gives
            // "aimateeShadowabcd".
            boundary = "aimateeShadow".concat(StringsKt.replace(attemptId, "-", "", false));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (sessionId != null && !StringsKt.isBlank(sessionId)) {
                writeField(this, stream, "session_id", sessionId);
            }
            if (clientAttemptId != null && !StringsKt.isBlank(clientAttemptId)) {
                writeField(this, stream, "client_attempt_id", clientAttemptId);
            }
            if (tz != null) {
                writeField(this, stream, "tz", String.valueOf(tz.intValue()));
            }
            for (Pair field : extraFields) {
                writeField(this, stream, (String) field.getFirst(), (String) field.getSecond());
            }
            // The audio part comes after every text field. Only the closing delimiter, with its
            // trailing "--", follows it.
            writeLine(stream, "--" + boundary);
            writeLine(stream, "Content-Disposition: form-data; name=\"audio\"; filename=\"shadow-" + attemptId + ".wav\"");
            writeLine(stream, "Content-Type: audio/wav");
            writeLine(stream, "");
            stream.write(wavBytes);
            // This CRLF ends the audio data so the next delimiter starts on its own line.
            writeLine(stream, "");
            writeLine(stream, "--" + boundary + "--");
            byte[] bytes = stream.toByteArray();
            bytes.getClass();
            body = bytes;
            contentType = ContentType.MultiPart.INSTANCE.getFormData().withParameter("boundary", boundary);
            // The length is taken from the finished array, so it always equals bytes().length.
            contentLength = body.length;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Mask bits 4, 8, 16 and 32 replace sessionId, clientAttemptId, tz and extraFields with null,
     * null, null and an empty list.
     */
    public ShadowMultipartContent(byte[] wavBytes, String attemptId, String sessionId, String clientAttemptId, Integer tz, List extraFields, int mask, DefaultConstructorMarker marker) {
        this(wavBytes, attemptId, (mask & 4) != 0 ? null : sessionId, (mask & 8) != 0 ? null : clientAttemptId, (mask & 16) != 0 ? null : tz, (mask & 32) != 0 ? CollectionsKt.emptyList() : extraFields);
    }

    /**
     * Each text part is a delimiter, a disposition header, a blank line, the value and a CRLF.
     */
    private static final void writeField(ShadowMultipartContent content, ByteArrayOutputStream stream, String name, String value) {
        try {
            writeLine(stream, "--" + content.boundary);
            writeLine(stream, "Content-Disposition: form-data; name=\"" + name + "\"");
            writeLine(stream, "");
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            bytes.getClass();
            stream.write(bytes);
            writeLine(stream, "");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static final void writeLine(ByteArrayOutputStream stream, String line) {
        try {
            // Every line ends in CRLF, as the multipart framing requires.
            byte[] bytes = (line + "\r\n").getBytes(Charsets.UTF_8);
            bytes.getClass();
            stream.write(bytes);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override // io.ktor.http.content.OutgoingContent.ByteArrayContent
    public byte[] bytes() {
        return this.body;
    }

    @Override
    public Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public ContentType getContentType() {
        return this.contentType;
    }

    /** Rethrows any throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
