/*
 * Runs one parameterless action against its receiver, with caseIndex choosing both the receiver
 * type and the operation. Most cases change view-model state held in a MutableStateFlow,
 * rebuilding it with copy$default inside a getValue/compareAndSet loop that retries whenever
 * another writer replaced the value in between. Many cases then launch a coroutine in the view
 * model's scope, and some cancel the previous Job before storing the new one. Guards on busy
 * flags, phases or submitting states turn repeated calls into no-ops while work is running. Every
 * case returns Unit.INSTANCE except case 4, which returns a token.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class StateActionInvoker extends BoundFunctionBase implements Action {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value
     * navigates to the crew profile.
     */
    public final int caseIndex;

    public StateActionInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        // The superclass takes the same values in a different order (arity, flags, owner,
        // receiver, name, signature). receiver is the object each case later casts.
        super(arity, flags, owner, receiver, name, signature);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                PracticeDeckViewModel practiceDeckViewModel = (PracticeDeckViewModel) this.receiver;
                MutableStateFlow stateFlow = practiceDeckViewModel.uiState;
                PracticeDeckUiState practiceDeckUiState = (PracticeDeckUiState) stateFlow.getValue();
                DeckRepository deckRepository = practiceDeckViewModel.deckRepository;
                String deckDate = practiceDeckUiState.deckDate;
                // All conditions must hold: cards present, mode HISTORY or the deck complete, a
                // repository, dirty not yet set, phase Ready and a non-blank deckDate.
                if (!practiceDeckUiState.cards.isEmpty() && (practiceDeckUiState.mode == SourceType.HISTORY || practiceDeckUiState.complete) && deckRepository != null && !practiceDeckViewModel.dirty && ((PracticeDeckUiState) stateFlow.getValue()).phase == DeckStatus.Ready && !StringUtil.isBlank(deckDate)) {
                    // Setting dirty before the launch makes later calls fail the dirty check, so
                    // the coroutine starts at most once until dirty is cleared again.
                    practiceDeckViewModel.dirty = true;
                    // Each launch gets a fresh random request id, which is handed to the coroutine
                    // together with the repository and deckDate.
                    String requestId = UUID.randomUUID().toString();
                    requestId.getClass();
                    CollectionsUtils.launch(ViewModelScopeProvider.getScope(practiceDeckViewModel), null, null, new ContinuationLambda(deckRepository, deckDate, practiceDeckViewModel, requestId, null, 18), 3);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PracticeDeckViewModel practiceDeckViewModel = (PracticeDeckViewModel) this.receiver;
                MutableStateFlow stateFlow = practiceDeckViewModel.uiState;
                PracticeDeckUiState practiceDeckUiState = (PracticeDeckUiState) stateFlow.getValue();
                // Requires canStartPractice, moreBusy false and phase Ready.
                if (practiceDeckUiState.canStartPractice() && !practiceDeckUiState.moreBusy && practiceDeckUiState.phase == DeckStatus.Ready) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, PracticeDeckUiState.copy$default((PracticeDeckUiState) value, null, null, null, 0, 0, 0, null, false, 0, 0, 0, null, 0, null, null, null, null, 0, false, false, null, null, null, null, null, null, false, 0, true, false, 805306367)));
                    // The updated state is already stored when MoreRoundCoroutine is launched.
                    CollectionsUtils.launch(ViewModelScopeProvider.getScope(practiceDeckViewModel), null, null, new MoreRoundCoroutine(practiceDeckViewModel, null), 3);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 2:
                ((PracticeDeckViewModel) this.receiver).restart();
                return Unit.INSTANCE;
            case 3: {
                PracticeDeckViewModel practiceDeckViewModel = (PracticeDeckViewModel) this.receiver;
                Job pageJob = practiceDeckViewModel.pageJob;
                // Any pending page job is cancelled before the selection moves on. With
                // displayPage 2, the call becomes selectIndex(3).
                if (pageJob != null) {
                    pageJob.cancel(null);
                }
                practiceDeckViewModel.selectIndex(((PracticeDeckUiState) practiceDeckViewModel.uiState.getValue()).displayPage + 1);
                return Unit.INSTANCE;
            }
            case 4:
                // The receiver, typed as TokenProvider, is cast to TokenStore, and its token is
                // returned instead of Unit.
                return ((TokenStore) ((TokenProvider) this.receiver)).getToken();
            case 5: {
                MutableStateFlow stateFlow = ((PracticeHubViewModel) this.receiver).stateFlow;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, PracticeUiState.copy$default((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, false, null, null, null, null, null, null, 2088959)));
                return Unit.INSTANCE;
            }
            case 6: {
                PracticeHubViewModel practiceHubViewModel = (PracticeHubViewModel) this.receiver;
                // The running refresh job, if any, is cancelled before the state is rewritten.
                Job refreshJob = practiceHubViewModel.refreshJob;
                if (refreshJob != null) {
                    refreshJob.cancel(null);
                }
                MutableStateFlow stateFlow = practiceHubViewModel.stateFlow;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, PracticeUiState.copy$default((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, false, null, null, null, null, null, null, 2064383)));
                return Unit.INSTANCE;
            }
            case 7:
                ((PracticeHubViewModel) this.receiver).startLoading();
                return Unit.INSTANCE;
            case 8: {
                PracticeHubViewModel practiceHubViewModel = (PracticeHubViewModel) this.receiver;
                MutableStateFlow stateFlow = practiceHubViewModel.stateFlow;
                PracticeUiState practiceUiState = (PracticeUiState) stateFlow.getValue();
                // While moreBusy is set, the call does nothing.
                if (practiceUiState.moreBusy) {
                    return Unit.INSTANCE;
                }
                QuotaLimits quotaLimits = practiceUiState.today;
                // Today's quota must exist, be ready, have remaining capacity, not be started and
                // carry a non-blank id. Otherwise neither the state nor any coroutine changes.
                if (quotaLimits != null && quotaLimits.ready && quotaLimits.hasRemaining() && !quotaLimits.started && !StringUtil.isBlank(quotaLimits.id)) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, PracticeUiState.copy$default((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, true, false, null, null, null, null, null, null, 2093055)));
                    // The launch comes after the state update, so PracticeMoreRoundCoroutine
                    // starts with the new state already in place.
                    CollectionsUtils.launch(ViewModelScopeProvider.getScope(practiceHubViewModel), null, null, new PracticeMoreRoundCoroutine(practiceHubViewModel, null), 3);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                MutableStateFlow stateFlow = ((PracticeHubViewModel) this.receiver).stateFlow;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, PracticeUiState.copy$default((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, false, null, null, null, null, null, null, 2031615)));
                return Unit.INSTANCE;
            }
            case 10:
                ((PracticeHubViewModel) this.receiver).ensureLoaded();
                return Unit.INSTANCE;
            case 11: {
                WeeklyReportViewModel weeklyReportViewModel = (WeeklyReportViewModel) this.receiver;
                // loadingMore acts as a one-shot guard. The opened event is published on the first
                // call only, since nothing in this case clears the flag.
                if (!weeklyReportViewModel.loadingMore) {
                    weeklyReportViewModel.loadingMore = true;
                    AuthSession session = weeklyReportViewModel.authSession;
                    WeeklyReportOpenedEvent openedEvent = new WeeklyReportOpenedEvent();
                    ((AuthSessionImpl) session).publish(openedEvent);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                WeeklyReportViewModel weeklyReportViewModel = (WeeklyReportViewModel) this.receiver;
                // Same one-shot pattern, using refreshing and a ProgressOpenedEvent.
                if (!weeklyReportViewModel.refreshing) {
                    weeklyReportViewModel.refreshing = true;
                    AuthSession session = weeklyReportViewModel.authSession;
                    ProgressOpenedEvent progressEvent = new ProgressOpenedEvent();
                    ((AuthSessionImpl) session).publish(progressEvent);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                WeeklyReportViewModel weeklyReportViewModel = (WeeklyReportViewModel) this.receiver;
                // When initialized is set, the call only clears it and loads nothing, so one
                // invocation is absorbed and the next call performs the full load.
                if (weeklyReportViewModel.initialized) {
                    weeklyReportViewModel.initialized = false;
                } else {
                    MutableStateFlow stateFlow = weeklyReportViewModel.uiState;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ProgressOverviewUiState.copy$default((ProgressOverviewUiState) value, null, null, null, null, false, null, null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, null, false, false, null, ((Number) weeklyReportViewModel.clock.invoke()).longValue(), false, null, null, null, null, false, -1, 1015)));
                    weeklyReportViewModel.loadTodayDeck();
                    weeklyReportViewModel.loadMeetings();
                    CollectionsUtils.launch(ViewModelScopeProvider.getScope(weeklyReportViewModel), null, null, new PracticeStatsCoroutine(weeklyReportViewModel, null), 3);
                    // The previous quota job is cancelled, and the Job of the new
                    // WeeklyReportLoader is kept so the next call can cancel it in turn.
                    Job quotaJob = weeklyReportViewModel.quotaJob;
                    if (quotaJob != null) {
                        quotaJob.cancel(null);
                    }
                    weeklyReportViewModel.quotaJob = CollectionsUtils.launch(ViewModelScopeProvider.getScope(weeklyReportViewModel), null, null, new WeeklyReportLoader(1, null, weeklyReportViewModel), 3);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                WeeklyReportViewModel weeklyReportViewModel = (WeeklyReportViewModel) this.receiver;
                MutableStateFlow stateFlow = weeklyReportViewModel.uiState;
                // A mistakes load already in progress makes this call a no-op.
                if (((ProgressOverviewUiState) stateFlow.getValue()).mistakesLoading) {
                    return Unit.INSTANCE;
                }
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ProgressOverviewUiState.copy$default((ProgressOverviewUiState) value, null, null, null, null, false, null, null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, true, null, 0, 0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null, false, -69206017, 1023)));
                // The earlier stats job is cancelled, and statsJob then holds a new
                // LedgerSyncCollector(1, ...).
                Job statsJob = weeklyReportViewModel.statsJob;
                if (statsJob != null) {
                    statsJob.cancel(null);
                }
                weeklyReportViewModel.statsJob = CollectionsUtils.launch(ViewModelScopeProvider.getScope(weeklyReportViewModel), null, null, new LedgerSyncCollector(1, null, weeklyReportViewModel), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                WeeklyReportViewModel weeklyReportViewModel = (WeeklyReportViewModel) this.receiver;
                // Throws NullPointerException before anything is launched if the receiver is null.
                weeklyReportViewModel.getClass();
                CollectionsUtils.launch(ViewModelScopeProvider.getScope(weeklyReportViewModel), null, null, new ProgressOverviewLoader(weeklyReportViewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 16: {
                WeeklyReportViewModel weeklyReportViewModel = (WeeklyReportViewModel) this.receiver;
                MutableStateFlow stateFlow = weeklyReportViewModel.uiState;
                // Calls during LoadPhase.Loading are ignored. Otherwise the copy sets the phase to
                // Loading, the old refresh job is cancelled and a new LedgerSyncCollector(2, ...)
                // replaces it.
                if (((ProgressOverviewUiState) stateFlow.getValue()).loadPhase == LoadPhase.Loading) {
                    return Unit.INSTANCE;
                }
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ProgressOverviewUiState.copy$default((ProgressOverviewUiState) value, LoadPhase.Loading, null, null, null, false, null, null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null, false, -524290, 1023)));
                Job refreshJob = weeklyReportViewModel.refreshJob;
                if (refreshJob != null) {
                    refreshJob.cancel(null);
                }
                weeklyReportViewModel.refreshJob = CollectionsUtils.launch(ViewModelScopeProvider.getScope(weeklyReportViewModel), null, null, new LedgerSyncCollector(2, null, weeklyReportViewModel), 3);
                return Unit.INSTANCE;
            }
            case 17:
                ((FeatureNavigationCallbacks) this.receiver).navigateBack();
                return Unit.INSTANCE;
            case 18: {
                DeckViewModel deckViewModel = (DeckViewModel) this.receiver;
                deckViewModel.getClass();
                CollectionsUtils.launch(ViewModelScopeProvider.getScope(deckViewModel), null, null, new DeckRefreshCoroutine(deckViewModel, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 19: {
                VoiceSession voiceSession = (VoiceSession) this.receiver;
                ApplicationScope applicationScope = voiceSession.scope;
                // Both scope and connectionHolder must be set, and a missing one throws through
                // throwNotInitialized. The connectionHolder check runs only after the scope has
                // been cancelled and the session closed.
                if (applicationScope == null) {
                    Equality.throwNotInitialized("coroutineScope");
                    throw null;
                }
                ListFactory.cancelScope(applicationScope, null);
                voiceSession.close();
                ConnectionHolder connectionHolder = voiceSession.connectionHolder;
                if (connectionHolder != null) {
                    // The socket is closed last, after the scope's coroutines are cancelled and
                    // the session is closed.
                    connectionHolder.socket.close();
                    return Unit.INSTANCE;
                }
                Equality.throwNotInitialized("connectionManager");
                throw null;
            }
            case 20: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                // A free account on the free plan gets a ROLE_SWITCH notice, and the plan
                // selection stays unchanged.
                if (((UiState) settingsViewModel.uiState.getValue()).account.tier == QuotaSource.FREE && ((UiState) settingsViewModel.uiState.getValue()).settings.plan == QuotaMode.FREE) {
                    settingsViewModel.emitNotice("ROLE_SWITCH");
                    return Unit.INSTANCE;
                }
                String roleName = ((UiState) settingsViewModel.uiState.getValue()).account.roleName;
                Object result;
                try {
                    // Locale.ROOT keeps the upper-casing independent of the device locale. Any
                    // throwable, such as a name that matches no UserRole constant or a null
                    // roleName, becomes a Failure, then null, and then UserRole.DEV.
                    String upperCase = roleName.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    result = UserRole.valueOf(upperCase);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                if (result instanceof Failure) {
                    result = null;
                }
                UserRole role = (UserRole) result;
                if (role == null) {
                    role = UserRole.DEV;
                }
                UserProfile profile = settingsViewModel.profile;
                List history;
                if (profile != null) {
                    history = profile.activeRoleHistory;
                } else {
                    history = null;
                }
                // With no profile or a null history, the chain starts from EmptyList.INSTANCE, so
                // roles is built from an empty list instead of failing.
                List list = history == null ? EmptyList.INSTANCE : history;
                FilterList filterList = new FilterList(1, list);
                ItemMapper itemMapper = new ItemMapper(4);
                MappedList mappedList = new MappedList(filterList, itemMapper);
                // The parsed role goes into the wrapper chain through the dispatcher, and the loop
                // below drains the resulting sequence into the builder.
                ActionDispatcher2 dispatcher = new ActionDispatcher2(17, role);
                BoundCollection boundCollection = new BoundCollection(mappedList, true, dispatcher);
                ZeroIndexMapper indexMapper = new ZeroIndexMapper(15);
                DefaultsHolder2 defaults = DefaultsHolder2.INSTANCE;
                defaults.getClass();
                MutableListBuilder builder = defaults.newList();
                BaseIterator iterator = new FilteredSequence(new MappedSequence(boundCollection), indexMapper);
                while (iterator.hasNext()) {
                    builder.add(iterator.next());
                }
                AccentSet roles = builder.build();
                MutableStateFlow stateFlow = settingsViewModel.uiState;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, null, null, null, null, new PlanSelection(role, null, roles), null, null, false, null, null, null, 130047)));
                return Unit.INSTANCE;
            }
            case 21: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                MutableStateFlow stateFlow = settingsViewModel.uiState;
                UiMessage message = ((UiState) stateFlow.getValue()).message;
                Confirming confirming;
                if (message instanceof Confirming) {
                    confirming = (Confirming) message;
                } else {
                    confirming = null;
                }
                // The message must be a Confirming that is not already submitting, and its trimmed
                // text must start with DELETE. Example: typed text of two spaces followed by
                // DELETE all trims to DELETE all and passes, while DEL fails.
                if (confirming != null && !confirming.isSubmitting && StringMatchUtils.startsWith(StringUtil.trim(confirming.typed).toString(), "DELETE", false)) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, Confirming.copy$default(confirming, null, true, null, 1), null, null, null, null, null, null, false, null, null, null, 131007)));
                    // SettingsActionCoroutine is launched only after the updated confirmation is
                    // stored in state.
                    CollectionsUtils.launch(ViewModelScopeProvider.getScope(settingsViewModel), null, null, new SettingsActionCoroutine(settingsViewModel, null, 2), 3);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                MutableStateFlow stateFlow = ((SettingsViewModel) this.receiver).uiState;
                UiMessage message = ((UiState) stateFlow.getValue()).message;
                // A Confirming message that is submitting cannot be dismissed. Any other message
                // is replaced by Empty.INSTANCE.
                if ((message instanceof Confirming) && ((Confirming) message).isSubmitting) {
                    return Unit.INSTANCE;
                }
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, Empty.INSTANCE, null, null, null, null, null, null, false, null, null, null, 131007)));
                return Unit.INSTANCE;
            }
            case 23: {
                MutableStateFlow stateFlow = ((SettingsViewModel) this.receiver).uiState;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, new Confirming("", null, false), null, null, null, null, null, null, false, null, null, null, 131007)));
                return Unit.INSTANCE;
            }
            case 24: {
                MutableStateFlow stateFlow = ((SettingsViewModel) this.receiver).uiState;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, 65535)));
                return Unit.INSTANCE;
            }
            case 25: {
                MutableStateFlow stateFlow = ((SettingsViewModel) this.receiver).uiState;
                ConstantsHolder2 input = ((UiState) stateFlow.getValue()).input;
                // An InputState that is submitting stays open. Otherwise the input is replaced by
                // NoInput.INSTANCE.
                if ((input instanceof InputState) && ((InputState) input).submitting) {
                    return Unit.INSTANCE;
                }
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, null, null, null, NoInput.INSTANCE, null, null, null, false, null, null, null, 130559)));
                return Unit.INSTANCE;
            }
            case 26: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                AuthSession session = settingsViewModel.authSession;
                ClearedEvent event = ClearedEvent.INSTANCE;
                ((AuthSessionImpl) session).publish(event);
                MutableStateFlow stateFlow = settingsViewModel.uiState;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, null, null, null, new InputState(InputKind.GENERAL, 0, "", false, null), null, null, null, false, null, null, null, 130559)));
                return Unit.INSTANCE;
            }
            case 27: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                MutableStateFlow stateFlow = settingsViewModel.uiState;
                ConstantsHolder2 input = ((UiState) stateFlow.getValue()).input;
                InputState wk = null;
                if (input instanceof InputState) {
                    wk = (InputState) input;
                }
                if (wk != null && !wk.submitting) {
                    // The length counts trimmed text only. Example: two spaces, abc and a space
                    // trims to length 3 and is dropped. Lengths 4 to 1000 pass, and 1001 is
                    // dropped, leaving the state untouched.
                    int length = StringUtil.trim(wk.text).toString().length();
                    // Only text between 4 and 1000 characters is submitted
                    if (4 <= length && length < 1001) {
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, UiState.copy$default((UiState) value, null, null, null, null, false, null, null, null, InputState.copy$default(wk, null, 0, null, true, null, 7), null, null, null, false, null, null, null, 130559)));
                        // SaveCoroutine receives wk, the input as it was read before the update,
                        // not the copy just stored.
                        CollectionsUtils.launch(ViewModelScopeProvider.getScope(settingsViewModel), null, null, new SaveCoroutine(wk, settingsViewModel, null, 2), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 28:
                ((FeatureNavigationCallbacks) this.receiver).navigateToLicenses();
                return Unit.INSTANCE;
            default:
                ((FeatureNavigationCallbacks) this.receiver).navigateToCrewProfile();
                return Unit.INSTANCE;
        }
    }
}
