/*
 * A Function2 that branches on switchId; each instance binds a receiver and one branch. invoke
 * casts the receiver and both arguments to the types that branch expects and normally returns
 * Unit. The branches build composed content, toggle a typing state, update a weekly summary,
 * launch a nested-scroll coroutine, or turn purchase results and events into settings messages.
 * The two settings branches update the StateFlow in a compareAndSet retry loop, so a concurrent
 * writer's change is re-read rather than overwritten.
 */
package unnamed;

import android.content.Context;

import com.fennolor.aimatee.R;

import java.util.List;

public final class BillingStateFunction extends FunctionAdapter implements Function2 {
    public final int switchId;

    /**
     * The arguments reach FunctionAdapter in the order arity, flags, owner, receiver, name,
     * signature, which differs from this constructor's own order.
     */
    public BillingStateFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int switchId) {
        super(arity, flags, owner, receiver, name, signature);
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.switchId) {
            case 0:
                ((ContentBuilder) this.receiver).build((Composer) first, ((Number) second).intValue());
                break;
            case 1: {
                // showTyping is true only for a TYPING event that isn't active. Any previous
                // messageJob is cancelled first, so this branch keeps at most one such job
                // running.
                ToggleEvent event = (ToggleEvent) first;
                Continuation2 continuation = (Continuation2) second;
                CoworkerDmViewModel cof = (CoworkerDmViewModel) this.receiver;
                boolean showTyping = true;
                if (event.type != TypingStatus.TYPING || event.active) {
                    showTyping = false;
                }
                cof.isSending.updateState(null, Boolean.valueOf(showTyping));
                Job job = cof.messageJob;
                if (job != null) {
                    job.cancel(null);
                }
                if (showTyping) {
                    cof.messageJob = CoroutineLaunchers.launch(ViewModelScopeKt.getViewModelScope(cof), null, null, new CoworkerDmCoroutine(2, null, cof), 3);
                }
                break;
            }
            case 2: {
                List list = (List) first;
                Continuation2 continuation = (Continuation2) second;
                WeeklyReportViewModel.updateWeekSummary((WeeklyReportViewModel) this.receiver, list);
                break;
            }
            case 3: {
                // The argument is unwrapped to its packed long velocity before the launch.
                long packedVelocity = ((ScrollVelocity) first).packedValue;
                Continuation2 continuation = (Continuation2) second;
                NestedScrollState state = (NestedScrollState) this.receiver;
                CoroutineScope scope = (CoroutineScope) ((Function0) state.scopeHolder.provider).invoke();
                // Without an attached scope this reports through Preconditions.check and returns
                // null instead of Unit.
                if (scope != null) {
                    CoroutineLaunchers.launch(scope, null, null, new NestedScrollCoroutine(state, packedVelocity, null, 1), 3);
                } else {
                    Preconditions.check("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
                    return null;
                }
                break;
            }
            case 4: {
                PurchaseResult result = (PurchaseResult) first;
                Continuation2 continuation = (Continuation2) second;
                SettingsViewModel se = (SettingsViewModel) this.receiver;
                Context context = se.application;
                boolean isSucceeded = result instanceof PurchaseSucceeded;
                // A success whose product id resolves through ProductLookup ends here with no
                // message.
                if (isSucceeded) {
                    ProductLookup lookup = SubscriptionProduct.Companion;
                    String productId = ((PurchaseSucceeded) result).productId;
                    if (ProductLookup.lookup(productId) != null) {
                        return Unit.INSTANCE;
                    }
                }
                String str;
                // Each known result maps to one string. A result matching none of them goes to
                // Preconditions.fail and returns null.
                if (ObjectEquality.areEqual(result, PurchaseStarted.INSTANCE)) {
                    str = context.getString(R.string.subscription_purchase_started);
                } else if (isSucceeded) {
                    str = context.getString(R.string.subscription_purchase_pending);
                } else if (ObjectEquality.areEqual(result, PurchaseCanceled.INSTANCE)) {
                    str = context.getString(R.string.subscription_purchase_canceled);
                } else if (ObjectEquality.areEqual(result, PurchaseFailed.INSTANCE)) {
                    str = context.getString(R.string.subscription_purchase_failed);
                } else if (ObjectEquality.areEqual(result, AlreadySubscribed.INSTANCE)) {
                    str = context.getString(R.string.subscription_already_subscribed);
                } else if (ObjectEquality.areEqual(result, BillingUnavailable.INSTANCE)) {
                    str = context.getString(R.string.subscription_billing_unavailable);
                } else {
                    Preconditions.fail();
                    return null;
                }
                // Failed and unavailable results put str in the last string slot of copy with
                // 65535. All others put it in the slot before that with 98303.
                boolean isProduct = ObjectEquality.areEqual(result, PurchaseFailed.INSTANCE)
                        || ObjectEquality.areEqual(result, BillingUnavailable.INSTANCE);
                StateFlowImpl uiState = se.uiState;
                Object current;
                SettingsUiState updated;
                // Each retry re-reads the current state and rebuilds the copy from it;
                // compareAndSet succeeds only if no other writer changed uiState meanwhile.
                do {
                    current = uiState.getValue();
                    SettingsUiState previous = (SettingsUiState) current;
                    if (isProduct) {
                        updated = SettingsUiState.copy(previous, null, null, null, null, false, null, null, null, null, null, null, null,
                                false, null, null, str, 65535);
                    } else {
                        updated = SettingsUiState.copy(previous, null, null, null, null, false, null, null, null, null, null, null, null,
                                false, null, str, null, 98303);
                    }
                } while (!uiState.compareAndSet(current, updated));
                break;
            }
            default: {
                PurchaseEvent event = (PurchaseEvent) first;
                Continuation2 continuation = (Continuation2) second;
                SettingsViewModel se = (SettingsViewModel) this.receiver;
                Context context = se.application;
                StateFlowImpl uiState = se.uiState;
                Object current;
                SettingsUiState updated;
                do {
                    current = uiState.getValue();
                    updated = (SettingsUiState) current;
                    boolean isVerifyFailed = event instanceof VerificationFailedEvent;
                    // Silent verification failures, silent rejections, and unchanged or skipped
                    // events leave updated equal to current, so the state is written back
                    // unchanged.
                    if (!isVerifyFailed || !((VerificationFailedEvent) event).silent) {
                        boolean isRejected = event instanceof PurchaseRejectedEvent;
                        if (!isRejected || !((PurchaseRejectedEvent) event).silent) {
                            if (event instanceof PurchaseVerifiedEvent) {
                                updated = SettingsUiState.copy(updated, null, null, null, null, false, null, null, null, null, null, null,
                                        null, false, null, context.getString(R.string.subscription_purchase_verified),
                                        null, 98303);
                            } else if (event instanceof PurchasePendingEvent) {
                                updated = SettingsUiState.copy(updated, null, null, null, null, false, null, null, null, null, null, null,
                                        null, false, null, context.getString(R.string.subscription_purchase_pending),
                                        null, 98303);
                            } else if (event instanceof PurchaseHeldEvent) {
                                updated = SettingsUiState.copy(updated, null, null, null, null, false, null, null, null, null, null, null,
                                        null, false, null, null, context.getString(R.string.subscription_purchase_held),
                                        65535);
                            } else if (isVerifyFailed) {
                                updated = SettingsUiState.copy(updated, null, null, null, null, false, null, null, null, null, null, null,
                                        null, false, null, null, context.getString(R.string.subscription_verify_failed),
                                        65535);
                            } else if (event instanceof PurchaseInactiveEvent) {
                                updated = SettingsUiState.copy(updated, null, null, null, null, false, null, null, null, null, null, null,
                                        null, false, null, null,
                                        context.getString(R.string.subscription_purchase_inactive), 65535);
                            } else if (!(event instanceof PurchaseUnchangedEvent) && !(event instanceof PurchaseSkippedEvent)) {
                                // By this point only a rejection is expected; any other event type
                                // goes to Preconditions.fail.
                                if (!isRejected) {
                                    Preconditions.fail();
                                    return null;
                                }
                                int messageId;
                                // Reason ordinals 0, 3 and 4 give the other-account message, 1, 2
                                // and 7 the product message, and 5 and 6 the voided message. Any
                                // other ordinal fails and returns null.
                                switch (((PurchaseRejectedEvent) event).reason.ordinal()) {
                                    case 0:
                                    case 3:
                                    case 4:
                                        messageId = R.string.subscription_rejected_other_account;
                                        break;
                                    case 1:
                                    case 2:
                                    case 7:
                                        messageId = R.string.subscription_rejected_product;
                                        break;
                                    case 5:
                                    case 6:
                                        messageId = R.string.subscription_rejected_voided;
                                        break;
                                    default:
                                        Preconditions.fail();
                                        return null;
                                }
                                updated = SettingsUiState.copy(updated, null, null, null, null, false, null, null, null, null, null, null,
                                        null, false, null, null, context.getString(messageId), 65535);
                            }
                        }
                    }
                } while (!uiState.compareAndSet(current, updated));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
