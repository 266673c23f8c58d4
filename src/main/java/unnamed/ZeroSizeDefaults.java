/*
 * Shared constants built once at class load: a size made of two NaNs, a y26 from two ww4
 * converters, a threshold of 0.01 on both axes, and a wg5 built from that threshold.
 */
package unnamed;

public abstract class ZeroSizeDefaults {
    public static final mt UNSPECIFIED_SIZE = new mt(Float.NaN, Float.NaN);
    public static final y26 defaultSpec;
    public static final long pointThreshold;
    public static final wg5 defaultDecay;

    static {
        ww4 toVector = new ww4(25);
        ww4 fromVector = new ww4(26);
        defaultSpec = new y26(toVector, fromVector);
        // Two 0.01f values packed into one long
        pointThreshold = ((long) Float.floatToRawIntBits(0.01f)) << 32 | (((long) Float.floatToRawIntBits(0.01f)) & 4294967295L);
        // pointThreshold must already be set when this runs, and static initializers run in source
        // order, which ensures it.
        defaultDecay = new wg5(new ul3(pointThreshold));
    }
}
