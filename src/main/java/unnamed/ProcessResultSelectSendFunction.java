/*
 * Function-reference object for BufferedChannelCore.processResultSelectSend, taking the channel,
 * an ignored value and a select result. A CLOSED result raises the channel's send exception, and
 * any other result returns the channel itself.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ProcessResultSelectSendFunction extends FunctionReferenceBase implements Function3 {
    public static final ProcessResultSelectSendFunction INSTANCE = new ProcessResultSelectSendFunction(3, BufferedChannelCore.class, "processResultSelectSend",
            "processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ProcessResultSelectSendFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object channel, Object ignored, Object selectResult) {
        try {
            BufferedChannelCore core = (BufferedChannelCore) channel;
            AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannelCore.senderCounter;
            // CLOSED is tested by identity, so only that exact marker object triggers the
            // exception.
            if (selectResult == ChannelMarkers.CLOSED) {
                throw core.sendException();
            }
            return core;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
