/*
 * Pairs a ChannelSource with a fresh NumberUtils buffer built with argument 6.
 */
package unnamed;

public final class ChannelHolder {
    public final ChannelSource source;
    public final NumberUtils buffer;

    public ChannelHolder(ChannelSource channelSource) {
        this.source = channelSource;
        this.buffer = new NumberUtils(6);
    }
}
