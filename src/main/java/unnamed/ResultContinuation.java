package unnamed;

/**
 * Keeps the paused state of a PracticeReadyCollector signal handler. On resume it stores the
 * delivered value, sets the sign bit of label to mark the resume, and re-enters handleSignal with
 * itself.
 */
public final class ResultContinuation extends ContinuationImpl2 {
    public final PracticeReadyCollector collector;
    public Object result;
    public int label;

    public ResultContinuation(PracticeReadyCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed before re-entering the collector
        label |= Integer.MIN_VALUE;
        return collector.handleSignal(this);
    }
}
