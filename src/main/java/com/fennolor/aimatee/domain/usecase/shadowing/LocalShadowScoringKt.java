package com.fennolor.aimatee.domain.usecase.shadowing;

public final class LocalShadowScoringKt {

    /**
     * Reads the bytes as little-endian signed 16-bit samples; a trailing odd byte is ignored.
     */
    @org.jetbrains.annotations.NotNull()
    public static final short[] toPcm16(@org.jetbrains.annotations.NotNull()
    byte[] $this$toPcm16) {
        int sampleCount = $this$toPcm16.length / 2;
        short[] samples = new short[sampleCount];
        for (int index = 0; index < sampleCount; index++) {
            int offset = index * 2;
            // Masking stops a negative low byte from sign-extending over the high bits when
            // combined.
            int low = $this$toPcm16[offset] & 0xff;
            // For example, bytes 0x34, 0xFF give -204.
            samples[index] = (short) ($this$toPcm16[offset + 1] << 8 | low);
        }
        return samples;
    }
}
