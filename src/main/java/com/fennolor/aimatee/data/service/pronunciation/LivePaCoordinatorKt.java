package com.fennolor.aimatee.data.service.pronunciation;

/**
 * Little-endian byte pairs → signed 16-bit samples. A trailing odd byte is
 * dropped (a partial sample isn't usable).
 */
public final class LivePaCoordinatorKt {
    /**
     * Example: {0x34, 0x12} gives 0x1234 and {0xFF, 0xFF} gives -1. Empty or one-byte input gives
     * an empty array.
     */
    public static final short[] toPcm16Samples(byte[] bytes) {
        bytes.getClass();
        int sampleCount = bytes.length / 2;
        short[] samples = new short[sampleCount];
        for (int index = 0; index < sampleCount; index++) {
            int offset = index * 2;
            // The low byte is masked so its sign does not spread into the high bits. The high byte
            // keeps its sign.
            int low = bytes[offset] & 0xff;
            samples[index] = (short) (bytes[offset + 1] << 8 | low);
        }
        return samples;
    }
}
