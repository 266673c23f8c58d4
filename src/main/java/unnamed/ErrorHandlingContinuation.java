/*
 * A catch-style handler serves three view-model flows from one class, with switchIndex choosing
 * the flow. invoke receives the flow collector, the thrown error and a completion continuation. It
 * builds a fresh instance with the same index and owner, stores the error on it and runs
 * invokeSuspend at once, so the work finishes before invoke returns Unit. invokeSuspend logs the
 * error with Timber. It then either writes a localized error message into uiState through a
 * compare-and-set retry loop or clears pendingAction.
 */
package unnamed;

import com.fennolor.aimatee.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import timber.log.Timber;

/**
 * Handles a failed stream of the view model: logs the error and updates the UI state.
 * The switch index picks the stream: 0 for the mistake ledger, 1 for the weekly report,
 * anything else for the current user.
 */
public final class ErrorHandlingContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke fills this on the fresh instance before invokeSuspend reads it.
     */
    public Throwable error;
    public final int switchIndex;
    public final WeeklyReportViewModel owner;

    public ErrorHandlingContinuation(int switchIndex, Continuation completion, WeeklyReportViewModel owner) {
        // Arity 3 matches the three arguments that invoke accepts.
        super(3, completion);
        this.switchIndex = switchIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object firstArgue, Object secondArgue, Object thirdArgue) {
        int switchDiff = this.switchIndex;

        Unit unit = Unit.INSTANCE;

        WeeklyReportViewModel owner2 = this.owner;
        FlowCollector fc2 = (FlowCollector) firstArgue;
        Throwable error2 = (Throwable) secondArgue;
        Continuation continuation = (Continuation) thirdArgue;

        // The branches differ only in the index given to the new instance, and any index other
        // than 0 or 1 becomes 2.
        switch (switchDiff) {
            case 0:
                ErrorHandlingContinuation continuationHandler0 = new ErrorHandlingContinuation(0, continuation, owner2);
                continuationHandler0.error = error2;
                continuationHandler0.invokeSuspend(unit);
                return unit;

            case 1:
                ErrorHandlingContinuation continuationHandler1 = new ErrorHandlingContinuation(1, continuation, owner2);
                continuationHandler1.error = error2;
                continuationHandler1.invokeSuspend(unit);
                return unit;
        }
        ErrorHandlingContinuation continuationHandler2 = new ErrorHandlingContinuation(2, continuation, owner2);
        continuationHandler2.error = error2;
        continuationHandler2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int switchIndex2 = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        WeeklyReportViewModel owner3 = this.owner;

        Throwable e = this.error;

        switch (switchIndex2) {
            case 0: {
                // A failed result is rethrown before any logging or state change.
                ResultKt.throwOnFailure(result);
                Timber.e(e, "Mistake ledger stream failed");
                MutableStateFlow mistakes = owner3.uiState;

                Object value;
                Object oldMistakes;
                ProgressOverviewUiState progressState;
                // Retry loop: read the state, build a copy carrying the error string, and try
                // again if another writer changed uiState meanwhile, so concurrent updates are not
                // overwritten.
                do {
                    oldMistakes = mistakes.getValue();
                    progressState = (ProgressOverviewUiState) oldMistakes;
                    // The string is read from the application's resources again on each attempt.
                    String appError = owner3.application.getString(R.string.meta_mistake_load_error);

                    // No LoadPhase is passed here, and the mistake message goes in a different
                    // argument slot of copy than the weekly message does.
                    value = ProgressOverviewUiState.copy(progressState, null, null, null, null, false,
                            null, null, null, 0, 0, 0, null, null, null,
                            0, null, null, null, null,
                            null, null, false, null, 0,
                            0, 0, appError, null, null,
                            null, null, null, false, false, null,
                            0L, false, null, null, null, null, false, -69206017,
                            1023);
                } while (!mistakes.compareAndSet(oldMistakes, value));

                return unit;
            }

            case 1: {
                ResultKt.throwOnFailure(result);
                Timber.e(e, "Weekly report stream failed");
                MutableStateFlow uiStateSetter2 = owner3.uiState;
                Object initialInjector;
                Object oldState;

                do {
                    oldState = uiStateSetter2.getValue();

                    ProgressOverviewUiState progressState = (ProgressOverviewUiState) oldState;

                    String appError = owner3.application.getString(R.string.meta_weekly_load_error);
                    // Passes LoadPhase.Ready as the second argument together with the weekly error
                    // message.
                    initialInjector = ProgressOverviewUiState.copy(progressState, LoadPhase.Ready, null, null, null,
                            false, null, null, null, 0, 0, 0,
                            null, null, null, 0, null, null,
                            null, null, appError, null, false,
                            null, 0, 0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null, false, -524290, 1023);
                } while (!uiStateSetter2.compareAndSet(oldState, initialInjector));

                return unit;
            }

            default: {
                ResultKt.throwOnFailure(result);
                Timber.e(e, "observeCurrentUser failed in ProgressOverview VM");

                // A user-stream failure touches pendingAction rather than uiState and sets it to
                // null directly, with no retry loop.
                MutableStateFlow currentUser = owner3.pendingAction;
                currentUser.getClass();
                currentUser.setValue(null);
                return unit;
            }
        }
    }
}
