/*
 * Adapts a one-argument callback into an event consumer by passing each received builder straight
 * to that callback.
 */
package unnamed;

public final class CallbackAdapter extends BaseState implements EventConsumer {
    public final Lambda1 callback;

    public CallbackAdapter(Lambda1 function1) {
        this.callback = function1;
    }

    @Override // unnamed.EventConsumer
    public final void onEvent(Builder builder) {
        this.callback.invoke(builder);
    }
}
