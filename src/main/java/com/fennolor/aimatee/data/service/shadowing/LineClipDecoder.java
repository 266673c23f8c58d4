package com.fennolor.aimatee.data.service.shadowing;

/**
 * Decodes WAV bytes into a 16 kHz signed-16-bit PCM array. Only PCM-16
 * mono input is accepted; the decoder resamples and validates the
 * envelope.
 *
 * Malformed or unsupported input yields null.
 */
public final class LineClipDecoder {
    public static final LineClipDecoder INSTANCE = new LineClipDecoder();

    private LineClipDecoder() {}

    /** Output sample rate. */
    public static final int TARGET_RATE_HZ = 16000;

    /** Largest input accepted, a guard against oversized input. */
    public static final int MAX_BYTES = 8 * 1024 * 1024;

    /** Converts [wav] (a PCM-16 mono WAV at 8 to 48 kHz) to 16 kHz
     *  mono PCM-16 samples. Returns null on any envelope violation. */
    public short[] decodeTo16k(byte[] wav) {
        // The size cap is checked before any parsing.
        if (wav.length > MAX_BYTES) return null;
        // 12 bytes cover "RIFF", the 32-bit size and "WAVE".
        if (wav.length < RIFF_HEADER_BYTES) return null;
        if (!LineClipDecoder.hasTag(wav, 0, "RIFF")) return null;
        if (!LineClipDecoder.hasTag(wav, 8, "WAVE")) return null;
        int cursor = RIFF_HEADER_BYTES;
        int fmtRate = 0;
        // Walk the RIFF chunk list. We honour fmt + data only; LIST/fact etc. are skipped.
        while (cursor + CHUNK_HEADER_BYTES <= wav.length) {
            // Read as a signed int, so sizes of 2^31 or more come out negative and are rejected
            // further down.
            final int chunkSize = LineClipDecoder.le32(wav, cursor + 4);
            final boolean isFmt = LineClipDecoder.hasTag(wav, cursor, "fmt ");
            final boolean isData = LineClipDecoder.hasTag(wav, cursor, "data");
            // The fields sit at offsets 8 to 23 of the chunk. A fmt chunk that is too short is
            // skipped, leaving fmtRate at 0.
            if (isFmt && chunkSize >= FMT_MIN_BYTES && cursor + 8 + 16 <= wav.length) {
                final int fmtFormat = LineClipDecoder.le16(wav, cursor + 8);
                final int fmtChannels = LineClipDecoder.le16(wav, cursor + 10);
                fmtRate = LineClipDecoder.le32(wav, cursor + 12);
                final int fmtBitsPerSample = LineClipDecoder.le16(wav, cursor + 22);
                // Only PCM-16 mono is supported.
                if (fmtFormat != FMT_PCM || fmtChannels != 1 || fmtBitsPerSample != BITS_16) return null;
            } else if (isData) {
                // A data chunk before any valid fmt chunk still has fmtRate 0 and is rejected
                // here.
                if (fmtRate < MIN_RATE_HZ || fmtRate > MAX_RATE_HZ) return null;
                final int dataStart = cursor + CHUNK_HEADER_BYTES;
                final int remaining = wav.length - dataStart;
                // A size of 0, or one that runs past the buffer, falls back to all bytes that
                // remain.
                final int usable = (chunkSize > 0 && chunkSize <= remaining) ? chunkSize : remaining;
                // An odd trailing byte is dropped.
                final int sampleCount = usable / 2;
                return resample(wav, dataStart, sampleCount, fmtRate);
            }
            if (chunkSize < 0) return null;
            final int chunkEnd = cursor + CHUNK_HEADER_BYTES + chunkSize;
            // Catches int wrap-around when a large size is added to cursor.
            if (chunkEnd < cursor) return null;
            // Chunks are padded to an even length.
            cursor = chunkEnd + (chunkSize & 1);
        }
        // No data chunk was found.
        return null;
    }

    private static final int CHUNK_HEADER_BYTES = 8;

    private static final int RIFF_HEADER_BYTES = 12;

    private static final int MAX_RATE_HZ = 48000;

    private static final int MIN_RATE_HZ = 8000;

    private static final int FMT_PCM = 1;

    private static final int FMT_MIN_BYTES = 16;

    private static final int BITS_16 = 16;

    private static final boolean hasTag(byte[] wav, int at, String tag) {
        if (at + tag.length() > wav.length) return false;
        for (int i = 0; i < tag.length(); i++) {
            // Byte-to-char comparison works only for ASCII tags.
            if (wav[at + i] != tag.charAt(i)) return false;
        }
        return true;
    }

    private static final int le16(byte[] wav, int at) {
        return (wav[at] & 255) | ((wav[at + 1] & 255) << 8);
    }

    private static final int le32(byte[] wav, int at) {
        return le16(wav, at) | (le16(wav, at + 2) << 16);
    }

    /** Linear-interpolating resample to 16 kHz. Copies the samples
     *  directly when the input is already at 16 kHz. */
    private short[] resample(byte[] wav, int offset, int count, int fromRate) {
        // An empty data chunk gives null, not an empty array.
        if (count <= 0) return null;
        if (fromRate == TARGET_RATE_HZ) {
            final short[] out = new short[count];
            for (int i = 0; i < count; i++) {
                out[i] = sample(wav, offset, i);
            }
            return out;
        }
        // Computed in long to avoid overflow. 4800 samples at 48000 Hz give 1600 samples.
        final int outCount = (int) (((long) count) * ((long) TARGET_RATE_HZ) / ((long) fromRate));
        if (outCount <= 0) return null;
        // 48000 Hz gives a step of 3.0, and 8000 Hz gives 0.5, so each input sample is used twice.
        final double step = ((double) fromRate) / ((double) TARGET_RATE_HZ);
        final short[] out = new short[outCount];
        for (int i = 0; i < outCount; i++) {
            final double src = i * step;
            final int lo = (int) src;
            final short a = sample(wav, offset, lo);
            // The neighbour index is clamped to count - 1, so reads stay inside the data.
            final short b = sample(wav, offset, Math.min(lo + 1, count - 1));
            // The cast truncates the interpolated value toward zero.
            out[i] = (short) (a + (b - a) * (src - lo));
        }
        return out;
    }

    private short sample(byte[] wav, int offset, int idx) {
        return (short) le16(wav, offset + idx * 2);
    }
}
