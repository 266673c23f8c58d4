/*
 * Pointer-input handler that starts gesture tracking with two callbacks, each wrapping one user
 * function together with the shared drag state.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final Function1 onDown;
    public final DragGestureState state;
    public final Function1 onUp;

    public DragGestureHandler(Function1 onDown, DragGestureState state, Function1 onUp) {
        this.onDown = onDown;
        this.state = state;
        this.onUp = onUp;
    }

    @Override
    public final Object invoke(Dispatcher dispatcher, Continuation continuation) {
        // onDown and onUp are wrapped separately with variants 1 and 2, and the third slot is
        // null.
        Object result = CoroutineHelpersKt.launchTask(dispatcher, new GestureCallback(this.onDown, this.state, 1), null, new GestureCallback(this.onUp, this.state, 2), continuation, 5);
        // A suspension marker is passed back unchanged so the caller suspends too. Otherwise the
        // work finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
