/*
 * A three-argument suspend lambda that forwards a float value to a one-argument callback. invoke
 * creates a new instance bound to the given continuation, stores the value in progress and runs
 * invokeSuspend at once. invokeSuspend first rethrows a failed result, then calls the callback
 * with the boxed value.
 */
package unnamed;

public final class FloatSuspendLambda extends SuspendLambda2 implements Function3
{
    public float progress;

    public final Function1 callback;

    public FloatSuspendLambda(final Function1 callback, final Continuation2 continuation) {
        super(3, continuation);
        this .callback =  callback;
    }

    @Override
    public final Object invoke(
        final Object coroutineScope,
        final Object newValue,
        final Object continuation
    ) {
        float newValue1 = ((Number) newValue).floatValue ();
        Continuation2 it = (((Continuation2) continuation));
        // A new instance per call keeps progress local to that invocation, so this instance's
        // field is never written.
        FloatSuspendLambda suspendLambda = new FloatSuspendLambda (this .callback , it);
        suspendLambda.progress = newValue1;
        Unit result = Unit.INSTANCE;
        suspendLambda.invokeSuspend (result);
        return result;
    }

    @Override
    public final Object invokeSuspend(final Object res) {
        // If res is a failure, it is rethrown before the callback sees anything.
        ComposeWorkUtils.throwIfFailed (res);
        float newValue = this .progress ;
        Object value = newValue;
        this .callback
            .invoke ((value));
        return Unit.INSTANCE;
    }
}
