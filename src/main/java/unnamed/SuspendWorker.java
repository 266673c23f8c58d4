/*
 * One suspendable two-argument lambda class hosting eight unrelated jobs, chosen by kind: 0 to 6,
 * with 7 or any other value taking the default branch. Four Object slots hold the captured values,
 * and which slot holds what depends on the constructor used. invoke calls create to build a fresh
 * instance with the same slots and the given continuation, then runs invokeSuspend on it. Each
 * branch of invokeSuspend calls ComposeWorkUtils.throwIfFailed on its argument before doing its
 * work. Only kind 5 returns invokeSuspend's result from invoke; the rest return f56.a.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.core.navigation.OnboardingProfileRoute;
import com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute;
import com.fennolor.aimatee.core.navigation.ProgressOverviewRoute;
import com.fennolor.aimatee.core.navigation.TodayRoute;

public final class SuspendWorker extends SuspendLambda2 implements vv1 {
    /**
     * Selects the branch in create, invoke and invokeSuspend, and is fixed at construction.
     */
    public final int kind;
    public Object slotA;
    public Object slotB;
    public final Object slotC;
    public final Object slotD;

    /**
     * This overload stores its third argument in slotD and its fourth, the ExpandState, in slotC,
     * the reverse of the parameter order. That is why create passes slotD before slotC for kinds 3
     * and 7.
     */
    public SuspendWorker(Object obj, Action action, Object obj2, ExpandState state, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.slotA = obj;
        this.slotB = action;
        this.slotD = obj2;
        this.slotC = state;
    }

    /**
     * Kind 1 constructor. slotA stays null until create stores its first argument there.
     */
    public SuspendWorker(Dispatcher dispatcher, ProgressListener progressListener, ConsentViewModel consentViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 1;
        this.slotB = dispatcher;
        this.slotC = progressListener;
        this.slotD = consentViewModel;
    }

    public SuspendWorker(Object obj, Object obj2, Object obj3, Object obj4, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.slotA = obj;
        this.slotB = obj2;
        this.slotC = obj3;
        this.slotD = obj4;
    }

    /**
     * Kind 6 constructor. slotB is left for create to fill with its first argument.
     */
    public SuspendWorker(TokenStore tokenStore, String str, String str2, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 6;
        this.slotC = tokenStore;
        this.slotA = str;
        this.slotD = str2;
    }

    public SuspendWorker(DeckShadowingScreen deckShadowingScreen, String str, ShadowingHolder shadowingHolder, ShadowingViewModel shadowingViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 2;
        this.slotB = deckShadowingScreen;
        this.slotA = str;
        this.slotC = shadowingHolder;
        this.slotD = shadowingViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        int i = this.kind;
        Object obj2 = this.slotC;
        Object obj3 = this.slotD;
        switch (i) {
            case 0:
                return new SuspendWorker((String) this.slotA, (UserProfile) this.slotB, (ExpandState) obj2, (ExpandState) obj3, continuation2, 0);
            case 1:
                SuspendWorker suspendWorker = new SuspendWorker((Dispatcher) this.slotB, (ProgressListener) obj2, (ConsentViewModel) obj3, continuation2);
                // Only kinds 1 and 6 keep create's first argument: kind 1 in slotA, later the
                // target of both launches, and kind 6 in slotB, later the ConfigAccessor. Every
                // other kind drops it.
                suspendWorker.slotA = obj;
                return suspendWorker;
            case 2:
                return new SuspendWorker((DeckShadowingScreen) this.slotB, (String) this.slotA, (ShadowingHolder) obj2, (ShadowingViewModel) obj3, continuation2);
            case 3:
                return new SuspendWorker((SyncHolder) this.slotA, (Action) this.slotB, (Action) obj3, (ExpandState) obj2, continuation2, 3);
            case 4:
                return new SuspendWorker((MeetingActiveUiState) this.slotA, (Context) this.slotB, (hv1) obj2, (Action) obj3, continuation2, 4);
            case 5:
                return new SuspendWorker((ChoiceList) this.slotA, (AlignmentSource) this.slotB, (ChoiceList) obj2, (MeetingPracticeViewModel) obj3, continuation2, 5);
            case 6:
                SuspendWorker suspendWorker2 = new SuspendWorker((TokenStore) obj2, (String) this.slotA, (String) obj3, continuation2);
                suspendWorker2.slotB = obj;
                return suspendWorker2;
            default:
                return new SuspendWorker((Action) this.slotA, (Action) this.slotB, (SignInPresenter) obj3, (ExpandState) obj2, continuation2, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        f56 unit = f56.a;
        switch (i) {
            case 0:
                ((SuspendWorker) create((hw0) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SuspendWorker) create((hw0) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendWorker) create((hw0) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendWorker) create((hw0) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SuspendWorker) create((hw0) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                // Kind 5 returns the merged value produced by invokeSuspend. Every other kind
                // discards the result.
                return ((SuspendWorker) create((hw0) obj, (Continuation2) obj2)).invokeSuspend(unit);
            // Kind 6 expects a ConfigAccessor as the first argument where the other kinds expect
            // hw0; a wrong type fails with ClassCastException.
            case 6:
                ((SuspendWorker) create((ConfigAccessor) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendWorker) create((hw0) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Integer num = null;
        Object obj2 = null;
        switch (i) {
            case 0:
                f56 unit = f56.a;
                ComposeWorkUtils.throwIfFailed(obj);
                ExpandState mutableState = (ExpandState) this.slotC;
                ProgressOverviewRoute progressOverviewRoute = MainNavigationKt.progressOverviewRoute;
                // Kind 0 fills the route state only while it is empty and slotA is null, so a
                // route already set is never replaced. The flag in slotD decides: null leaves
                // null, false picks OnboardingWelcomeRoute, and true with a null profile leaves
                // null. True with a profile picks OnboardingProfileRoute when needsOnboarding is
                // set, else TodayRoute. Example: flag true and needsOnboarding false give
                // TodayRoute.
                if (mutableState.getValue() == null && this.slotA == null) {
                    Boolean flag = (Boolean) ((ExpandState) this.slotD).getValue();
                    UserProfile profile = (UserProfile) this.slotB;
                    if (flag != null) {
                        if (!flag) {
                            obj2 = OnboardingWelcomeRoute.INSTANCE;
                        } else if (profile != null) {
                            obj2 = profile.needsOnboarding ? OnboardingProfileRoute.INSTANCE : TodayRoute.INSTANCE;
                        }
                    }
                    mutableState.setValue(obj2);
                }
                return unit;
            case 1:
                ComposeWorkUtils.throwIfFailed(obj);
                // Kind 1 launches two jobs in slotA, both with LaunchStart.UNDISPATCHED and in
                // this order. First comes ScreenSetupCoroutine with the dispatcher and progress
                // listener, then SuspendStateMachine with the dispatcher and consent view model.
                CollectionsUtils.launch((hw0) this.slotA, null, LaunchStart.UNDISPATCHED, new ScreenSetupCoroutine((Dispatcher) this.slotB, (ProgressListener) this.slotC, null, 0), 1);
                CollectionsUtils.launch((hw0) this.slotA, null, LaunchStart.UNDISPATCHED, new SuspendStateMachine((Dispatcher) this.slotB, (ConsentViewModel) this.slotD, (Continuation2) null, 25), 1);
                return f56.a;
            case 2:
                ComposeWorkUtils.throwIfFailed(obj);
                // Kind 2 computes true only when the screen's current stateFlow value equals the
                // string in slotA. It writes that same boolean to both the holder flag and the
                // view model, keeping them in step.
                boolean z = Equality.areEqual(((DeckShadowingScreen) this.slotB).stateFlow.getValue(), (String) this.slotA);
                ((ShadowingHolder) this.slotC).flag = z;
                ((ShadowingViewModel) this.slotD).setShadowingActive(z);
                return f56.a;
            case 3:
                f56 unit2 = f56.a;
                ComposeWorkUtils.throwIfFailed(obj);
                ExpandState mutableState2 = (ExpandState) this.slotC;
                // Kind 3 acts only on a Success status that carries an error. A Success without an
                // error, or any other status, leaves everything unchanged.
                if (((SyncState) mutableState2.getValue()).status == SyncStatus.Success) {
                    SyncError accountDeleted = ((SyncState) mutableState2.getValue()).error;
                    if (accountDeleted != null) {
                        bi5 mutableStateFlow = ((SyncHolder) this.slotA).flow;
                        Object value;
                        // retry until the state swap succeeds
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.i(value, SyncState.copyWithMode((SyncState) value, 3)));
                        // The mode change is written before any callback runs. Ordinal 0 invokes
                        // slotB, ordinal 1 invokes slotD, and any other ordinal goes to
                        // CoroutineErrors.unreachable.
                        int ordinal = accountDeleted.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                CoroutineErrors.unreachable();
                                return obj2;
                            }
                            ((Action) this.slotD).invoke();
                        } else {
                            ((Action) this.slotB).invoke();
                        }
                    }
                }
                return unit2;
            case 4:
                Context applicationContext = (Context) this.slotB;
                ComposeWorkUtils.throwIfFailed(obj);
                MeetingActiveUiState meetingActiveUiState = (MeetingActiveUiState) this.slotA;
                MeetingTimeUi timeUi = meetingActiveUiState.time;
                MeetingPhase phase = meetingActiveUiState.phase;
                TimeAction resolveAction = timeUi.resolveAction();
                // Only an EndedAction yields a message. Any other resolved action leaves num null,
                // which suppresses the toast below.
                EndedAction endedAction = resolveAction instanceof EndedAction ? (EndedAction) resolveAction : null;
                if (endedAction != null) {
                    EndKind endKind = endedAction.kind;
                    endKind.getClass();
                    switch (endKind.ordinal()) {
                        case 0:
                            num = R.string.meeting_ended_time_quota;
                            break;
                        case 1:
                            num = R.string.meeting_ended_time_max;
                            break;
                        case 2:
                            num = R.string.meeting_ended_wrap_up;
                            break;
                        case 3:
                            num = R.string.meeting_ended_room_closed;
                            break;
                        case 4:
                            num = R.string.meeting_ended_paused_too_long;
                            break;
                        case 5:
                            // no message for this end kind
                            break;
                        default:
                            CoroutineErrors.unreachable();
                            return obj2;
                    }
                }
                // A toast needs both a message and an Ended or Failed phase. An EndedAction seen
                // during any other phase shows nothing.
                if (num != null && (phase instanceof PhaseEnded ? true : phase instanceof PhaseFailed)) {
                    if (num.intValue() == R.string.meeting_ended_time_max) {
                        // meeting_ended_time_max is formatted with 20 and
                        // meeting_ended_paused_too_long with 10. Every other message is shown
                        // without format arguments.
                        String string = applicationContext.getString(num.intValue(), new Integer(20));
                        string.getClass();
                        Toast.makeText(applicationContext, string, Toast.LENGTH_LONG).show();
                    } else if (num.intValue() == R.string.meeting_ended_paused_too_long) {
                        String string2 = applicationContext.getString(num.intValue(), new Integer(10));
                        string2.getClass();
                        Toast.makeText(applicationContext, string2, Toast.LENGTH_LONG).show();
                    } else {
                        String string3 = applicationContext.getString(num.intValue());
                        string3.getClass();
                        Toast.makeText(applicationContext, string3, Toast.LENGTH_LONG).show();
                    }
                }
                // This runs whether or not a toast was shown. An Ended phase passes its value to
                // the slotC callback. A Failed phase invokes the slotD action, first showing a
                // start-failed toast when startFailed is set.
                if (phase instanceof PhaseEnded) {
                    ((hv1) this.slotC).invoke(((PhaseEnded) phase).value);
                } else if (phase instanceof PhaseFailed) {
                    if (meetingActiveUiState.startFailed) {
                        Toast.makeText(applicationContext, R.string.meeting_active_start_failed, Toast.LENGTH_LONG).show();
                    }
                    ((Action) this.slotD).invoke();
                }
                return f56.a;
            case 5:
                ComposeWorkUtils.throwIfFailed(obj);
                ChoiceList list = (ChoiceList) this.slotA;
                AlignmentSource alignmentSource = (AlignmentSource) this.slotB;
                // Kind 5 merges the alignment source's secondary and primary lists with the two
                // ChoiceLists, using a SwitchFunction built from 15 and the view model. The merged
                // value becomes the coroutine's result.
                return TranscriptAligner.mergeAlignments(list, alignmentSource.secondaryList, alignmentSource.primaryList, (ChoiceList) this.slotC, new SwitchFunction(15, (MeetingPracticeViewModel) this.slotD));
            case 6:
                ConfigAccessor accessor = (ConfigAccessor) this.slotB;
                ComposeWorkUtils.throwIfFailed(obj);
                // Kind 6 writes the slotD string under TOKEN_KEY only if the token reference still
                // equals the string in slotA. Otherwise nothing is stored.
                if (Equality.areEqual(((TokenStore) this.slotC).tokenRef.get(), (String) this.slotA)) {
                    TokenStore.Companion.getClass();
                    accessor.put(TokenStore.TOKEN_KEY, (String) this.slotD);
                }
                return f56.a;
            default:
                f56 unit3 = f56.a;
                ComposeWorkUtils.throwIfFailed(obj);
                ExpandStatus expandStatus = (ExpandStatus) ((ExpandState) this.slotC).getValue();
                // A null status maps to -1, which skips both actions and the reset of pending. A
                // mapped value of 1 invokes slotA and 2 invokes slotB, and pending is cleared
                // after either one. Any other value goes to CoroutineErrors.unreachable.
                int i2 = expandStatus == null ? -1 : ExpandStatusMap.$SwitchMap$unnamed$ExpandStatus[expandStatus.ordinal()];
                if (i2 != -1) {
                    if (i2 == 1) {
                        ((Action) this.slotA).invoke();
                    } else if (i2 != 2) {
                        CoroutineErrors.unreachable();
                        return obj2;
                    } else {
                        ((Action) this.slotB).invoke();
                    }
                    ((SignInPresenter) this.slotD).pending.set(null);
                }
                return unit3;
        }
    }
}
