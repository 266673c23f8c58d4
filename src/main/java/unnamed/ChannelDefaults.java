/*
 * Holds the channel buffer size, read once when the class loads through SystemProps.readLong under
 * the kotlinx.coroutines.channels.defaultBuffer key.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults instance = new ChannelDefaults();
    public static final int defaultBuffer;

    static {
        defaultBuffer = (int) SystemProps.readLong(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
    }
}
