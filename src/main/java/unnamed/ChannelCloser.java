/*
 * Turns a one-argument callback into one of three ByteChannel helper calls chosen by variant,
 * passing the captured channel and the argument.
 */
package unnamed;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteChannelUtilsKt;
import io.ktor.utils.io.ByteReadChannelOperationsKt;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

public final class ChannelCloser implements Function1 {
    public final int variant;
    public final ByteChannel channel;

    public ChannelCloser(ByteChannel byteChannel, int variant) {
        this.variant = variant;
        this.channel = byteChannel;
    }

    @Override
    public final Object invoke(Object object) {
        // Variant 1 calls ByteReadChannelOperationsKt.a, and variant 0 falls out of the switch to
        // ByteChannelUtilsKt.a. Every other value uses ByteWriteChannelOperationsKt.b, and each
        // result is returned as is.
        switch (this.variant) {
            default: {
                // The argument is cast to Throwable, so a non-null value of any other type throws
                // ClassCastException.
                return ByteWriteChannelOperationsKt.b(this.channel, (Throwable)object);
            }
            case 1: {
                return ByteReadChannelOperationsKt.a(this.channel, (Throwable)object);
            }
            case 0: 
        }
        return ByteChannelUtilsKt.a(this.channel, (Throwable)object);
    }
}
