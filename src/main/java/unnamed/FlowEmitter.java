/*
 * Adapts a channel into a flow collector: each emitted event is sent to the channel. If the send
 * suspends, the suspension marker is passed back so the caller suspends too; otherwise Unit is
 * returned.
 */
package unnamed;

public final class FlowEmitter implements FlowCollector2 {
    public final EventSink channel;

    public FlowEmitter(ProducerSink channel) {
        this.channel = channel;
    }

    @Override
    public final Object emit(Object event, Continuation2 continuation) {
        Object sendResult = this.channel.send(event, continuation);
        if (sendResult == SuspendMarker.COROUTINE_SUSPENDED) {
            return sendResult;
        }
        return UnitValue.INSTANCE;
    }
}
