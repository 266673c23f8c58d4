/*
 * Builds a complete multipart/form-data request body in memory once, at construction, and hands
 * Ktor the finished bytes, content type and length. Each text field becomes its own part in list
 * order. A single audio part then carries the WAV bytes, and a closing delimiter ends the body.
 * The same boundary string appears in every delimiter and in the Content-Type parameter, so the
 * two must stay in step.
 */
package com.fennolor.aimatee.data.service.shadowing;

import io.ktor.http.ContentType;
import io.ktor.http.content.OutgoingContent;

import java.io.ByteArrayOutputStream;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Multipart form body for a shadowing attempt: the text fields followed
 * by the WAV audio part. The boundary is built from the attempt id with
 * its dashes removed.
 */
final class ShadowAttemptMultipartContent extends OutgoingContent.ByteArrayContent {
    private final String boundary;

    private final byte[] body;

    private final ContentType contentType;

    private final long contentLength;

    public ShadowAttemptMultipartContent(byte[] audioWav,
                                         String attemptId,
                                         List<Pair> textFields) {
        // For example, attemptId "a-b" gives the boundary "aimateeShadowLineab".
        this.boundary = "aimateeShadowLine" + StringsKt.replace(attemptId, "-", "", false);
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (Pair field : textFields) {
            // Both halves of each pair are cast to String, so a pair holding anything else fails
            // with ClassCastException.
            final String name = (String) field.getFirst();
            final String value = (String) field.getSecond();
            writeLine(buf, "--" + boundary);
            writeLine(buf, "Content-Disposition: form-data; name=\"" + name + "\"");
            writeLine(buf, "Content-Type: text/plain; charset=utf-8");
            // This empty line ends the part headers; the field value starts right after it.
            writeLine(buf, "");
            final byte[] valueBytes = value.getBytes(Charsets.UTF_8);
            buf.write(valueBytes, 0, valueBytes.length);
            // This CRLF ends the value so that the next delimiter starts on its own line.
            writeLine(buf, "");
        }
        writeLine(buf, "--" + boundary);
        // The raw attemptId, dashes included, is used in the filename, unlike the boundary.
        writeLine(buf, "Content-Disposition: form-data; name=\"audio\"; filename=\"shadow-" + attemptId + ".wav\"");
        writeLine(buf, "Content-Type: audio/wav");
        writeLine(buf, "");
        buf.write(audioWav, 0, audioWav.length);
        writeLine(buf, "");
        // The trailing "--" marks this as the closing delimiter; no part may follow it.
        writeLine(buf, "--" + boundary + "--");
        this.body = buf.toByteArray();
        this.contentType = ContentType.MultiPart.INSTANCE.getFormData().withParameter("boundary", boundary);
        // The length comes from the finished array, so it always matches what bytes() returns.
        this.contentLength = this.body.length;
    }

    private final void writeLine(ByteArrayOutputStream buf, String s) {
        // Every header line and delimiter must end in CRLF, so the terminator is appended here,
        // not by callers.
        final byte[] bytes = (s + "\r\n").getBytes(Charsets.UTF_8);
        buf.write(bytes, 0, bytes.length);
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public byte[] bytes() {
        // The same array is returned on every call, so the body can be sent more than once without
        // being rebuilt.
        return body;
    }

    @Override
    public Long getContentLength() {
        return contentLength;
    }
}
