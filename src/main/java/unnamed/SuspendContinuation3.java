/*
 * Continuation used by ChatStreamClient.connectWithRetry. On resumption it stores the result, sets
 * the top bit of label and calls connectWithRetry again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final ChatStreamClient this$0;

    public SuspendContinuation3(ChatStreamClient chatStreamClient, ContinuationImpl completion) {
        super(completion);
        this.this$0 = chatStreamClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return ChatStreamClient.connectWithRetry(this.this$0, this);
    }
}
