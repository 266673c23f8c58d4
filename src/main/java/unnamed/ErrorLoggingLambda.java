/*
 * Logs a stream failure with a fixed message chosen by caseIndex. invoke takes a flow collector,
 * the Throwable and a continuation, builds a fresh instance that carries the throwable in error,
 * and runs its invokeSuspend at once. invokeSuspend passes the resume value to
 * ComposeWorkUtils.throwIfFailed, then logs error through Logger2.shared with the message for that
 * index. Both methods return Unit.a.
 */
package unnamed;

public final class ErrorLoggingLambda extends SuspendLambda2 implements Function3 {
    /**
     * Throwable that invokeSuspend logs; only invoke assigns it, on the copy it creates, just
     * before calling invokeSuspend on that copy.
     */
    public Throwable error;
    /**
     * Picks the log message: indices 0 to 18 each have their own case, and every other value,
     * including 19 and negative numbers, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * arity goes straight to SuspendLambda2; invoke always builds copies with 3 and hands them the
     * continuation it received as completion.
     */
    public ErrorLoggingLambda(int arity, Continuation2 completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value, Object param, Object continuation) {
        // Copied into a local so that the switch reads the field once.
        int caseIndex = this.caseIndex;
        Unit unit1 = Unit.a;
        FlowCollector2 flowCollector2 = (FlowCollector2) value;
        Throwable throwable = (Throwable) param;
        Continuation2 uCont = (Continuation2) continuation;
        // Cases differ only in the index given to the copy, which equals this caseIndex for 0 to
        // 18. The default branch fixes it at 19, so an index of 25 becomes 19 in the copy and
        // still reaches the default message in invokeSuspend.
        switch (caseIndex) {
            case 0:
                // A new instance per call keeps this instance's error untouched, so separate
                // invocations never share the stored throwable.
                ErrorLoggingLambda errorLoggingLambda = new ErrorLoggingLambda(3, uCont, 0);
                errorLoggingLambda.error = throwable;
                // invokeSuspend runs synchronously with Unit as the resume value; its return value
                // is discarded and invoke returns Unit.a itself.
                errorLoggingLambda.invokeSuspend(unit1);
                return unit1;
            case 1:
                ErrorLoggingLambda errorLoggingLambda1 = new ErrorLoggingLambda(3, uCont, 1);
                errorLoggingLambda1.error = throwable;
                errorLoggingLambda1.invokeSuspend(unit1);
                return unit1;
            case 2:
                ErrorLoggingLambda errorLoggingLambda2 = new ErrorLoggingLambda(3, uCont, 2);
                errorLoggingLambda2.error = throwable;
                errorLoggingLambda2.invokeSuspend(unit1);
                return unit1;
            case 3:
                ErrorLoggingLambda errorLoggingLambda3 = new ErrorLoggingLambda(3, uCont, 3);
                errorLoggingLambda3.error = throwable;
                errorLoggingLambda3.invokeSuspend(unit1);
                return unit1;
            case 4:
                ErrorLoggingLambda errorLoggingLambda4 = new ErrorLoggingLambda(3, uCont, 4);
                errorLoggingLambda4.error = throwable;
                errorLoggingLambda4.invokeSuspend(unit1);
                return unit1;
            case 5:
                ErrorLoggingLambda errorLoggingLambda5 = new ErrorLoggingLambda(3, uCont, 5);
                errorLoggingLambda5.error = throwable;
                errorLoggingLambda5.invokeSuspend(unit1);
                return unit1;
            case 6:
                ErrorLoggingLambda errorLoggingLambda6 = new ErrorLoggingLambda(3, uCont, 6);
                errorLoggingLambda6.error = throwable;
                errorLoggingLambda6.invokeSuspend(unit1);
                return unit1;
            case 7:
                ErrorLoggingLambda errorLoggingLambda7 = new ErrorLoggingLambda(3, uCont, 7);
                errorLoggingLambda7.error = throwable;
                errorLoggingLambda7.invokeSuspend(unit1);
                return unit1;
            case 8:
                ErrorLoggingLambda errorLoggingLambda8 = new ErrorLoggingLambda(3, uCont, 8);
                errorLoggingLambda8.error = throwable;
                errorLoggingLambda8.invokeSuspend(unit1);
                return unit1;
            case 9:
                ErrorLoggingLambda errorLoggingLambda9 = new ErrorLoggingLambda(3, uCont, 9);
                errorLoggingLambda9.error = throwable;
                errorLoggingLambda9.invokeSuspend(unit1);
                return unit1;
            case 10:
                ErrorLoggingLambda errorLoggingLambda10 = new ErrorLoggingLambda(3, uCont, 10);
                errorLoggingLambda10.error = throwable;
                errorLoggingLambda10.invokeSuspend(unit1);
                return unit1;
            case 11:
                ErrorLoggingLambda errorLoggingLambda11 = new ErrorLoggingLambda(3, uCont, 11);
                errorLoggingLambda11.error = throwable;
                errorLoggingLambda11.invokeSuspend(unit1);
                return unit1;
            case 12:
                ErrorLoggingLambda errorLoggingLambda12 = new ErrorLoggingLambda(3, uCont, 12);
                errorLoggingLambda12.error = throwable;
                errorLoggingLambda12.invokeSuspend(unit1);
                return unit1;
            case 13:
                ErrorLoggingLambda errorLoggingLambda13 = new ErrorLoggingLambda(3, uCont, 13);
                errorLoggingLambda13.error = throwable;
                errorLoggingLambda13.invokeSuspend(unit1);
                return unit1;
            case 14:
                ErrorLoggingLambda errorLoggingLambda14 = new ErrorLoggingLambda(3, uCont, 14);
                errorLoggingLambda14.error = throwable;
                errorLoggingLambda14.invokeSuspend(unit1);
                return unit1;
            case 15:
                ErrorLoggingLambda errorLoggingLambda15 = new ErrorLoggingLambda(3, uCont, 15);
                errorLoggingLambda15.error = throwable;
                errorLoggingLambda15.invokeSuspend(unit1);
                return unit1;
            case 16:
                ErrorLoggingLambda errorLoggingLambda16 = new ErrorLoggingLambda(3, uCont, 16);
                errorLoggingLambda16.error = throwable;
                errorLoggingLambda16.invokeSuspend(unit1);
                return unit1;
            case 17:
                ErrorLoggingLambda errorLoggingLambda17 = new ErrorLoggingLambda(3, uCont, 17);
                errorLoggingLambda17.error = throwable;
                errorLoggingLambda17.invokeSuspend(unit1);
                return unit1;
            case 18:
                ErrorLoggingLambda errorLoggingLambda18 = new ErrorLoggingLambda(3, uCont, 18);
                errorLoggingLambda18.error = throwable;
                errorLoggingLambda18.invokeSuspend(unit1);
                return unit1;
            // Reached by index 19 and by any value outside 0 to 18.
            default:
                ErrorLoggingLambda errorLoggingLambda19 = new ErrorLoggingLambda(3, uCont, 19);
                errorLoggingLambda19.error = throwable;
                errorLoggingLambda19.invokeSuspend(unit1);
                return unit1;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Unit unit1 = Unit.a;
        Throwable throwable = this.error;
        // Every branch makes exactly one logging call with the stored error and then returns
        // Unit.a.
        switch (caseIndex) {
            case 0:
                ComposeWorkUtils.throwIfFailed(result);
                // error is passed as stored, so it is null if this instance was not set up through
                // invoke.
                Logger2.shared.logError(throwable, "observeCurrentUser failed in AgentProfile VM");
                return unit1;
            case 1:
                ComposeWorkUtils.throwIfFailed(result);
                // Index 1 is the only case logged as a warning rather than an error.
                Logger2.shared.logWarning(throwable, "Aimatee presence stream unavailable");
                return unit1;
            case 2:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Memory stream failed (reveal beats)");
                return unit1;
            case 3:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "AimateeChat stream exhausted retries");
                return unit1;
            case 4:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Inbox stream failed while resolving Aimatee thread id");
                return unit1;
            case 5:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "observeCurrentUser failed in AimateeChat VM");
                return unit1;
            case 6:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "MeetingActiveViewModel: room observe failed");
                return unit1;
            case 7:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "MeetingCalendarViewModel: quota observe failed");
                return unit1;
            case 8:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "MeetingCalendarViewModel: profile observe failed");
                return unit1;
            case 9:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Dashboard stats failed (MemoryDashboard)");
                return unit1;
            case 10:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "observeCurrentUser failed in MemoryDashboard VM");
                return unit1;
            case 11:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Dashboard stats failed (ProgressOverview)");
                return unit1;
            case 12:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "ProgressOverview: quota stream failed");
                return unit1;
            case 13:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Today call-suggestion stream failed");
                return unit1;
            case 14:
                ComposeWorkUtils.throwIfFailed(result);
                // Indices 14 and 15 write the identical message, so the log text alone does not
                // tell these two sources apart.
                Logger2.shared.logError(throwable, "Today dashboard stream failed");
                return unit1;
            case 15:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Today dashboard stream failed");
                return unit1;
            case 16:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Today mistake-ledger stream failed");
                return unit1;
            case 17:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Today star-reward stream failed");
                return unit1;
            case 18:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "Today storyline refresh signals failed");
                return unit1;
            // Index 19 and every out-of-range index end here with the Today VM user-observation
            // message.
            default:
                ComposeWorkUtils.throwIfFailed(result);
                Logger2.shared.logError(throwable, "observeCurrentUser failed in Today VM");
                return unit1;
        }
    }
}
