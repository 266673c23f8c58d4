/*
 * Adapts a java.util.Random, supplied by subclasses through getRandom, to RandomSource by
 * delegating each call to it.
 */
package unnamed;

import java.util.Random;

public abstract class JavaRandomSource extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The mask is all ones for a positive bitCount and 0 for
        // bitCount 0, where >>> 32 alone would return the whole int. For example, bitCount 3
        // yields 0..7.
        return getRandom().nextInt() >>> (32 - bitCount) & -bitCount >> 31;
    }

    @Override
    public final void nextBytes(byte[] array) {
        // Throws NullPointerException for a null array before any draw is made.
        array.getClass();
        getRandom().nextBytes(array);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public JavaRandomSource() {
        super(0);
    }
}
