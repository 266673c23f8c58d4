/*
 * Coroutine body that bundles samples, utterance, options, delay, sink and callback handler into
 * RequestParams and passes them with the scope to PronEngine.scoreUtterance. Each invoke builds a
 * fresh copy through create, which records the scope, and runs that copy. Failures other than
 * cancellation come back as a FailureResult value instead of being thrown.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SuspendSendRequest extends SuspendLambda2 implements vv1 {
    public Object scope;
    public final PronEngine engine;
    public final short[] samples;
    public final Utterance utterance;
    public final ScoreOptions options;
    public final long delayMs;
    public final RequestSink sink;
    public final RequestCallbackHandler callbackHandler;

    public SuspendSendRequest(PronEngine engine, short[] samples, Utterance utterance, ScoreOptions options, long delayMs, RequestSink sink, RequestCallbackHandler callbackHandler, Continuation2 completion) {
        super(2, completion);
        this.engine = engine;
        this.samples = samples;
        this.utterance = utterance;
        this.options = options;
        this.delayMs = delayMs;
        this.sink = sink;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        RequestSink sink = this.sink;
        RequestCallbackHandler callbackHandler = this.callbackHandler;
        SuspendSendRequest suspendSendRequest = new SuspendSendRequest(this.engine, this.samples, this.utterance, this.options, this.delayMs, sink, callbackHandler, continuation);
        suspendSendRequest.scope = object;
        return suspendSendRequest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend reads the scope field that only create sets, so it runs on the new copy,
        // not on this.
        return ((SuspendSendRequest) this.create((hw0) scope, (Continuation2) continuation)).invokeSuspend(f56.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hw0 scope = (hw0) this.scope;
        // The incoming result goes through throwIfFailed before any request is built.
        ComposeWorkUtils.throwIfFailed(result);
        try {
            RequestParams params = new RequestParams(this.samples, this.utterance, this.options, this.delayMs, this.sink, this.callbackHandler);
            return PronEngine.scoreUtterance(this.engine, scope, params);
        } catch (CancellationException ex) {
            // Rethrowing keeps cancellation working; the broader catch below would otherwise turn
            // it into a FailureResult.
            throw ex;
        } catch (Exception e) {
            return new FailureResult(e);
        }
    }
}
