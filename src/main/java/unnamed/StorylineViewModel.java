/*
 * Drives the Today screen: one TodayUiState lives in uiStateFlow and is exposed read-only as
 * uiState. The constructor wires flows in viewModelScope: counter and selection MutableStateFlows
 * feed transformLatest pipelines, so a bump or a new id restarts the matching load, and user,
 * refresh-signal and event-bus flows feed their own handlers. applyStoryline turns a storyline and
 * role arc into the hero card and marks the state Ready. retry, refresh, beginLoading,
 * selectMission and the mission actions bump counters, relaunch guarded loader jobs or re-run
 * applyStoryline, and each uiStateFlow write here goes through a compareAndSet loop.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.domain.model.RoleArc;
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase;
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase;
import com.fennolor.aimatee.domain.usecase.dashboard.ObserveDashboardStatsUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase;
import com.fennolor.aimatee.domain.usecase.mistake.ObserveMistakeLedgerUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDecksUseCase;
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.CompleteMissionUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.EnsureRoleArcUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentRoleArcUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentStorylineUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.ObserveStorylineRefreshSignalsUseCase;
import com.fennolor.aimatee.domain.usecase.storyline.SkipMissionUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StorylineViewModel extends ViewModel {
    private static final StorylineViewModelCompanion Companion = new StorylineViewModelCompanion();
    /**
     * Job of the latest loadStoryline launch; while it is active, further loadStoryline calls are
     * dropped.
     */
    public Job storylineJob;
    /**
     * Job of the latest loadRoleArc launch, used as the same kind of guard for that loader.
     */
    public Job inboxJob;
    /**
     * Hero mission picked by the last applyStoryline, or null; completeCurrentMission and
     * skipCurrentMission act on its id.
     */
    public Mission currentMission;
    /**
     * Mission the user picked through selectMission. applyStoryline prefers it as hero and clears
     * it once it no longer names an actionable active mission.
     */
    public String selectedMissionId;
    public final Application application;
    public final ObserveCurrentStorylineUseCase observeCurrentStoryline;
    public final ObserveCurrentRoleArcUseCase observeCurrentRoleArc;
    public final CompleteMissionUseCase completeMission;
    public final SkipMissionUseCase skipMission;
    public final ObserveMeetingsUseCase observeMeetings;
    public final ObserveQuotaUseCase observeQuota;
    public final RefreshQuotaUseCase refreshQuota;
    public final ObserveInboxUseCase observeInbox;
    public final ObserveDashboardStatsUseCase observeDashboardStats;
    public final ObserveMistakeLedgerUseCase observeMistakeLedger;
    public final FetchPracticeDecksUseCase fetchPracticeDecks;
    public final EnsureRoleArcUseCase ensureRoleArc;
    /**
     * Dispatcher supplier handed in by the caller; stateDispatcher, by contrast, is fixed to
     * Dispatchers.Default in the constructor.
     */
    public final Function0 ioDispatcher;
    /**
     * Read once from Locale.getDefault() at construction, so a later device locale change does not
     * reach the titles this instance capitalises.
     */
    public final Locale uiLocale;
    public final Function0 stateDispatcher;
    /**
     * Single holder of the Today state; every write in this class replaces it with a compareAndSet
     * copy.
     */
    public final MutableStateFlow uiStateFlow;
    public final StateFlow uiState;
    public final MutableStateFlow selectedStorylineId;
    /**
     * Counters whose only job is to change value. A StateFlow does not emit a value equal to its
     * current one, so each +1 is what makes the pipelines keyed on them run again.
     */
    public final MutableStateFlow reloadTrigger;
    public final MutableStateFlow retryTrigger;
    public final MutableStateFlow refreshSignal;
    public final LinkedHashSet pendingMissionIds;
    public final MutableStateFlow selectedArcId;
    /**
     * Starts null and is filtered for non-null, so the arc pipeline stays idle until something
     * sets it.
     */
    public final MutableStateFlow arcRefreshSignal;
    public final LinkedHashSet seenMissionIds;
    /**
     * Persona per agent id, replaced as a whole map and empty until filled; applyStoryline reads
     * it for display names and persona labels.
     */
    public Map personaById;
    public final MutableStateFlow selectedMeetingId;
    public final MutableStateFlow selectedRoleId;
    public final MutableStateFlow isRefreshing;
    public final MutableStateFlow pendingAction;
    public final MutableStateFlow isMissionBusy;
    /** True while a refresh found no role arc: Today asks for a role. */
    public final MutableStateFlow needsRolePrompt = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public StorylineViewModel(Application application,
                              ObserveCurrentUserUseCase observeCurrentUserUseCase,
                              ObserveCurrentStorylineUseCase observeCurrentStorylineUseCase,
                              ObserveCurrentRoleArcUseCase observeCurrentRoleArcUseCase,
                              ObserveStorylineRefreshSignalsUseCase observeStorylineRefreshSignalsUseCase,
                              CompleteMissionUseCase completeMissionUseCase,
                              SkipMissionUseCase skipMissionUseCase,
                              ObserveMeetingsUseCase observeMeetingsUseCase,
                              ObserveQuotaUseCase observeQuotaUseCase,
                              RefreshQuotaUseCase refreshQuotaUseCase,
                              ObserveInboxUseCase observeInboxUseCase,
                              ObserveDashboardStatsUseCase observeDashboardStatsUseCase,
                              ObserveMistakeLedgerUseCase observeMistakeLedgerUseCase,
                              FetchPracticeDecksUseCase fetchPracticeDecksUseCase,
                              EnsureRoleArcUseCase ensureRoleArcUseCase,
                              EventChannelHolder eventBus,
                              Function0 ioDispatcher) {
        super();
        Locale locale = Locale.getDefault();
        Function0 defaultStateDispatcher = Dispatchers::getDefault;
        this.application = application;
        this.observeCurrentStoryline = observeCurrentStorylineUseCase;
        this.observeCurrentRoleArc = observeCurrentRoleArcUseCase;
        this.completeMission = completeMissionUseCase;
        this.skipMission = skipMissionUseCase;
        this.observeMeetings = observeMeetingsUseCase;
        this.observeQuota = observeQuotaUseCase;
        this.refreshQuota = refreshQuotaUseCase;
        this.observeInbox = observeInboxUseCase;
        this.observeDashboardStats = observeDashboardStatsUseCase;
        this.observeMistakeLedger = observeMistakeLedgerUseCase;
        this.fetchPracticeDecks = fetchPracticeDecksUseCase;
        this.ensureRoleArc = ensureRoleArcUseCase;
        this.ioDispatcher = ioDispatcher;
        this.uiLocale = locale;
        this.stateDispatcher = defaultStateDispatcher;
        WeekCard hubState = new WeekCard(null, null);
        LoadPhase loading = LoadPhase.Loading;
        MeetingsPhase meetingsLoading = MeetingsPhase.Loading;
        // Starts with both the load phase and the meetings phase in Loading and an empty WeekCard,
        // and keeps them until a later write replaces them.
        this.uiStateFlow = StateFlowKt.MutableStateFlow(new TodayUiState(loading, null, null, null, null, false, null, null, meetingsLoading, null, hubState, null));
        // Read-only view for observers; only this class can write, through uiStateFlow.
        this.uiState = FlowKt.asStateFlow(this.uiStateFlow);
        this.selectedStorylineId = StateFlowKt.MutableStateFlow(null);
        Integer zero = 0;
        this.reloadTrigger = StateFlowKt.MutableStateFlow(zero);
        this.retryTrigger = StateFlowKt.MutableStateFlow(zero);
        this.refreshSignal = StateFlowKt.MutableStateFlow(zero);
        this.pendingMissionIds = new LinkedHashSet<>();
        this.selectedArcId = StateFlowKt.MutableStateFlow(null);
        this.arcRefreshSignal = StateFlowKt.MutableStateFlow(null);
        this.seenMissionIds = new LinkedHashSet<>();
        this.personaById = MapsKt.emptyMap();
        this.selectedMeetingId = StateFlowKt.MutableStateFlow(null);
        this.selectedRoleId = StateFlowKt.MutableStateFlow(null);
        Boolean no = Boolean.FALSE;
        this.isRefreshing = StateFlowKt.MutableStateFlow(no);
        this.pendingAction = StateFlowKt.MutableStateFlow(null);
        this.isMissionBusy = StateFlowKt.MutableStateFlow(no);
        Unit unit = Unit.INSTANCE;
        Flow currentUser = observeCurrentUserUseCase.invoke(unit);
        FlowErrorHandler userErrors = new FlowErrorHandler(3, null, 19);
        Flow safeCurrentUser = userErrors.caught(currentUser);
        TodayStorylineContinuation onUser = new TodayStorylineContinuation(7, null, this);
        // Collected in viewModelScope, as are all the pipelines below, so collection stops when
        // the ViewModel is cleared.
        FlowKt.launchIn(FlowKt.onEach(safeCurrentUser, onUser), ViewModelKt.getViewModelScope(this));
        // The first loads start here, before the pipelines are wired. Both go through the job
        // guards, so a refresh arriving meanwhile does not launch a second loader.
        loadStoryline("initial");
        loadRoleArc("initial");
        // reloadTrigger already holds 0, so the transform runs once as soon as collection starts.
        // Each later bump cancels the running block and starts a new one.
        Flow reloads = FlowKt.transformLatest(this.reloadTrigger, new StorylineFlowTransform(4, this));
        TodayStorylineContinuation onReload = new TodayStorylineContinuation(6, null, this);
        FlowKt.launchIn(FlowKt.onEach(reloads, onReload), ViewModelKt.getViewModelScope(this));
        Flow refreshSignals = observeStorylineRefreshSignalsUseCase.invoke(unit);
        FlowErrorHandler signalErrors = new FlowErrorHandler(3, null, 18);
        Flow safeRefreshSignals = signalErrors.caught(refreshSignals);
        RefreshSignalHandler onRefreshSignal = new RefreshSignalHandler(this, null, 8);
        FlowKt.launchIn(FlowKt.onEach(safeRefreshSignals, onRefreshSignal), ViewModelKt.getViewModelScope(this));
        Flow storylineIdFlow = FlowKt.distinctUntilChanged(FlowKt.filterNotNull(this.selectedStorylineId));
        StorylineRetryCombine retryCombine = new StorylineRetryCombine(3, null);
        // combine emits only after the filtered id has a value, then again on a new id or on any
        // retryTrigger bump. For example, id "a" loads once at retry 0; when beginLoading raises
        // retry to 1, "a" loads again even though the id flow is distinct.
        Flow storylineLoads = FlowKt.transformLatest(FlowKt.combine(storylineIdFlow, this.retryTrigger, retryCombine), new StorylineFlowTransform(2, this));
        TodayStorylineContinuation onStorylineLoad = new TodayStorylineContinuation(3, null, this);
        FlowKt.launchIn(FlowKt.onEach(storylineLoads, onStorylineLoad), ViewModelKt.getViewModelScope(this));
        // No distinct step is needed: setting selectedMeetingId to the id it already holds makes
        // no emission, and transformLatest drops the load of a replaced meeting.
        Flow meetingLoads = FlowKt.transformLatest(FlowKt.filterNotNull(this.selectedMeetingId), new MeetingFlatMap(3, null, 1));
        TodayStorylineContinuation onMeetingLoad = new TodayStorylineContinuation(2, null, this);
        FlowKt.launchIn(FlowKt.onEach(meetingLoads, onMeetingLoad), ViewModelKt.getViewModelScope(this));
        // This pipeline and the extras one below key on the same distinct non-null storyline id,
        // each wrapped in its own FlowErrorHandler. A new id therefore restarts both, together
        // with the storyline load above.
        Flow storylineDetails = FlowKt.transformLatest(FlowKt.distinctUntilChanged(FlowKt.filterNotNull(this.selectedStorylineId)), new StorylineFlowTransform(0, this));
        TodayStorylineContinuation onStorylineDetails = new TodayStorylineContinuation(0, null, this);
        Flow storylineDetailsEach = FlowKt.onEach(storylineDetails, onStorylineDetails);
        FlowErrorHandler detailsErrors = new FlowErrorHandler(3, null, 13);
        FlowKt.launchIn(detailsErrors.caught(storylineDetailsEach), ViewModelKt.getViewModelScope(this));
        Flow refreshLoads = FlowKt.transformLatest(this.refreshSignal, new StorylineFlowTransform(1, this));
        // Null results of the refresh transform are dropped before they reach the handler.
        Flow mappedRefreshLoads = FlowKt.filterNotNull(refreshLoads);
        TodayStorylineContinuation onRefreshLoad = new TodayStorylineContinuation(1, null, this);
        Flow refreshEach = FlowKt.onEach(mappedRefreshLoads, onRefreshLoad);
        FlowErrorHandler refreshErrors = new FlowErrorHandler(3, null, 15);
        FlowKt.launchIn(refreshErrors.caught(refreshEach), ViewModelKt.getViewModelScope(this));
        Flow storylineExtras = FlowKt.transformLatest(FlowKt.distinctUntilChanged(FlowKt.filterNotNull(this.selectedStorylineId)), new StorylineFlowTransform(3, this));
        TodayStorylineContinuation onStorylineExtras = new TodayStorylineContinuation(4, null, this);
        Flow extrasEach = FlowKt.onEach(storylineExtras, onStorylineExtras);
        FlowErrorHandler extrasErrors = new FlowErrorHandler(3, null, 16);
        FlowKt.launchIn(extrasErrors.caught(extrasEach), ViewModelKt.getViewModelScope(this));
        Flow arcIdFlow = FlowKt.distinctUntilChanged(FlowKt.filterNotNull(this.selectedArcId));
        Flow arcRefreshFlow = FlowKt.filterNotNull(this.arcRefreshSignal);
        PairCombine arcCombine = new PairCombine(3, null, 1);
        // Emits only once both selectedArcId and arcRefreshSignal hold non-null values, then again
        // on a new arc id or any new refresh signal value.
        Flow arcUpdates = FlowKt.combine(arcIdFlow, arcRefreshFlow, arcCombine);
        Flow arcMapped = arcUpdates;
        ArcSelectionHandler onArc = new ArcSelectionHandler(this, null, 27);
        FlowKt.launchIn(FlowKt.onEach(arcMapped, onArc), ViewModelKt.getViewModelScope(this));
        // Events from the shared bus are handled here, with errors routed through
        // FlowErrorHandler.caught.
        Flow events = eventBus.getEvents();
        TodayStorylineContinuation onEvent = new TodayStorylineContinuation(5, null, this);
        Flow eventEach = FlowKt.onEach(events, onEvent);
        FlowErrorHandler eventErrors = new FlowErrorHandler(3, null, 17);
        FlowKt.launchIn(eventErrors.caught(eventEach), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Rebuilds the hero card from a storyline and role arc and publishes it with LoadPhase.Ready.
     * With a hero mission it fills title, meta, action, persona label and progress rows. Without
     * one it shows a title-only card from the chapter title or the arc title, or no hero at all. A
     * null storyline leaves selectedMissionId untouched but yields no mission.
     */
    public final void applyStoryline(RoleArc arc, Storyline storyline) {
        // Drop the selection when it no longer points at an open mission.
        if (storyline != null) {
            List missions = storyline.getActiveMissions();
            boolean selectionValid = false;
            if (!missions.isEmpty()) {
                for (Object item : missions) {
                    Mission mission = (Mission) item;
                    if (Intrinsics.areEqual(mission.getMissionId(), this.selectedMissionId) && MissionExtensions.isActionable(mission)) {
                        selectionValid = true;
                        break;
                    }
                }
            }
            if (!selectionValid) {
                this.selectedMissionId = null;
            }
        }
        Mission mission;
        // Hero pick: among actionable active missions, the user's selection wins if it is still
        // there; otherwise the smallest one by missionOrder is taken.
        if (storyline != null) {
            List missions = storyline.getActiveMissions();
            String selectedId = this.selectedMissionId;
            ArrayList openMissions = new ArrayList<>();
            for (Object item : missions) {
                if (MissionExtensions.isActionable((Mission) item)) {
                    openMissions.add(item);
                }
            }
            mission = null;
            for (Object item : openMissions) {
                Mission candidate = (Mission) item;
                if (selectedId != null && Intrinsics.areEqual(candidate.getMissionId(), selectedId)) {
                    mission = candidate;
                    break;
                }
            }
            if (mission == null) {
                // Linear minimum search. The strict > keeps the earlier of two equally ordered
                // missions, and having no actionable mission gives null.
                MissionOrder order = MissionExtensions.missionOrder;
                Iterator iterator = openMissions.iterator();
                Object first;
                if (!iterator.hasNext()) {
                    first = null;
                } else {
                    first = iterator.next();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (order.compare(first, next) > 0) {
                            first = next;
                        }
                    }
                }
                mission = (Mission) first;
            }
        } else {
            mission = null;
        }
        // Stored here so completeCurrentMission and skipCurrentMission act on the mission this
        // card shows.
        this.currentMission = mission;
        NoHeroAction none = NoHeroAction.INSTANCE;
        List allMissions = CollectionsKt.emptyList();
        HeroCard hero;
        if (mission != null) {
            // A null kind becomes "", which matches no case below, so it gets the default estimate
            // and no action.
            String type = mission.getKind() != null ? mission.getKind() : "";
            List storylineMissions = storyline != null ? storyline.getActiveMissions() : null;
            if (storylineMissions != null) {
                allMissions = storylineMissions;
            }
            String missionId = mission.getMissionId();
            String agentId = mission.getTargetAgentId();
            Locale root = Locale.ROOT;
            // Upper-cased with Locale.ROOT so kind matching does not vary with the device locale.
            String upperType = type.toUpperCase(root);
            int estimateRes;
            // CHAT_WITH_AIMATEE only picks its estimate here; in the action switch below it falls
            // to the default and gets no action.
            switch (upperType) {
                case "CALL_AGENT":
                    estimateRes = R.string.today_est_call;
                    break;
                case "COMPLETE_MEETING_3_STARS":
                    estimateRes = R.string.today_est_meeting;
                    break;
                case "APP_EXPLORE":
                    estimateRes = R.string.today_est_explore;
                    break;
                case "JOIN_MEETING":
                    estimateRes = R.string.today_est_meeting;
                    break;
                case "CHAT_WITH_AGENT":
                    estimateRes = R.string.today_req_chat;
                    break;
                case "CHAT_WITH_AIMATEE":
                    estimateRes = R.string.today_req_chat;
                    break;
                default:
                    estimateRes = R.string.today_est_default;
                    break;
            }
            Context context = this.application;
            String estimate = context.getString(estimateRes);
            int reward = mission.getRewardStars();
            Number rewardNumber = reward;
            // Zero or negative stars give no reward text, so meta then shows the estimate alone.
            // With 3 stars, today_hero_reward is formatted with 3.
            if (reward <= 0) {
                rewardNumber = null;
            }
            Iterable missionList = allMissions;
            String rewardText;
            if (rewardNumber != null) {
                Object[] formatArgs = {rewardNumber.intValue()};
                rewardText = context.getString(R.string.today_hero_reward, formatArgs);
            } else {
                rewardText = null;
            }
            String targetAgentId;
            // Blank ids count as missing for actions; the persona label below still uses the raw
            // agentId.
            if (agentId != null && !StringsKt.isBlank(agentId)) {
                targetAgentId = agentId;
            } else {
                targetAgentId = null;
            }
            String meetingId = mission.getTargetMeetingId();
            if (meetingId == null || StringsKt.isBlank(meetingId)) {
                meetingId = null;
            }
            String actionType = type.toUpperCase(root);
            HeroAction action;
            // Maps the kind to the hero action. A missing target id gives no action for calls, and
            // gives the meeting list with the scenario text for meeting kinds.
            switch (actionType) {
                case "CALL_AGENT":
                    action = targetAgentId != null ? new CallAgentAction(targetAgentId) : none;
                    break;
                case "COMPLETE_MEETING_3_STARS":
                case "JOIN_MEETING":
                    if (meetingId != null) {
                        action = new OpenMeetingAction(meetingId);
                    } else {
                        action = new MeetingListAction(mission.getScenarioText());
                    }
                    break;
                case "APP_EXPLORE": {
                    String target = mission.getTargetSurface();
                    String lowerTarget = target != null ? target.toLowerCase(root) : null;
                    // ExploreAppAction stays for a null or unknown surface and for agent_profile
                    // without an agent id; only storyline_hub gives no action.
                    action = ExploreAppAction.INSTANCE;
                    if (lowerTarget != null) {
                        switch (lowerTarget) {
                            case "mistake_ledger":
                                action = MistakeLedgerAction.INSTANCE;
                                break;
                            case "agent_profile":
                                if (targetAgentId != null) {
                                    // A persona missing from personaById gives an empty display
                                    // name here, whereas the chat branch below falls back to the
                                    // agent id.
                                    Level2 persona = (Level2) personaById.get(targetAgentId);
                                    String personaName = persona != null ? persona.name() : null;
                                    String displayName = personaName == null ? "" : personaName;
                                    action = new AgentProfileAction(targetAgentId, displayName);
                                }
                                break;
                            case "meeting_calendar":
                                action = MeetingCalendarAction.INSTANCE;
                                break;
                            case "storyline_hub":
                                action = none;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                }
                case "CHAT_WITH_AGENT":
                    if (targetAgentId != null) {
                        Level2 persona = (Level2) personaById.get(targetAgentId);
                        String displayName;
                        if (persona == null || (displayName = persona.name()) == null) {
                            displayName = targetAgentId;
                        }
                        action = new ChatWithAgentAction(targetAgentId, displayName);
                    } else {
                        action = none;
                    }
                    break;
                default:
                    action = none;
                    break;
            }
            Integer zero = 0;
            // Only SKIPPED missions are dropped, so completed and non-actionable ones still count
            // toward rows and totals, in storyline order.
            ArrayList visibleMissions = new ArrayList<>();
            for (Object item : missionList) {
                if (((Mission) item).getState() != MissionState.SKIPPED) {
                    visibleMissions.add(item);
                }
            }
            // Index of the hero among visible missions, or -1 when it is not there.
            int currentIndex = 0;
            Iterator iterator = visibleMissions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    currentIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Mission) iterator.next()).getMissionId(), missionId)) {
                    break;
                }
                currentIndex++;
            }
            MissionRowState current = MissionRowState.Current;
            Triple progress;
            if (currentIndex >= 0) {
                // Show up to three rows, starting one before the current mission.
                int start = currentIndex - 1;
                // Worked example: with 5 visible and the hero at 4, start 3 is capped to 2 and
                // rows 2 to 4 show. With the hero at 0, start -1 is clamped to 0, so rows 0 to 2
                // show. With 2 visible, maxStart is -1 and both rows show.
                int maxStart = visibleMissions.size() - 3;
                if (start > maxStart) {
                    start = maxStart;
                }
                Iterable shown = CollectionsKt.take(CollectionsKt.drop(visibleMissions, start < 0 ? 0 : start), 3);
                ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shown, 10));
                MissionState completed = MissionState.COMPLETED;
                for (Object item : shown) {
                    Mission row = (Mission) item;
                    // The hero row is always Current; other rows are Done when COMPLETED and
                    // Upcoming in any other state.
                    rows.add(Intrinsics.areEqual(row.getMissionId(), missionId) ? toMissionRow(row, current)
                            : row.getState() == completed ? toMissionRow(row, MissionRowState.Done)
                            : toMissionRow(row, MissionRowState.Upcoming));
                }
                int doneCount;
                if (visibleMissions.isEmpty()) {
                    doneCount = 0;
                } else {
                    doneCount = 0;
                    for (Object item : visibleMissions) {
                        // Counts the COMPLETED visible missions; the negative check turns int
                        // overflow into an exception.
                        if (((Mission) item).getState() == completed && ++doneCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                Integer done = doneCount;
                Integer total = visibleMissions.size();
                progress = new Triple(rows, done, total);
            } else {
                // Hero not among visible missions: a single Current row and 0 of 0 progress.
                List rows = CollectionsKt.listOf(toMissionRow(mission, current));
                progress = new Triple(rows, zero, zero);
            }
            List rowItems = (List) progress.getFirst();
            int doneCount = ((Number) progress.getSecond()).intValue();
            int totalCount = ((Number) progress.getThird()).intValue();
            String heroId = mission.getMissionId();
            // Trimmed, then the first character is upper-cased with uiLocale; the rest keeps its
            // case.
            String title = StringsKt.trim((CharSequence) mission.getTitle()).toString();
            Locale locale = this.uiLocale;
            if (title.length() > 0) {
                char first = title.charAt(0);
                String head = String.valueOf(first).toUpperCase(locale);
                title = head + title.substring(1);
            }
            String subtitle = StringsKt.trim((CharSequence) mission.getScenarioText()).toString();
            // Joins the estimate and the reward text with " · ", skipping a null reward text.
            String meta = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{estimate, rewardText}), " \u00b7 ", "", "", -1, "...", null);
            String personaLabel;
            if (agentId != null) {
                Level2 persona = (Level2) personaById.get(agentId);
                if (persona == null) {
                    String needle = StringsKt.trim((CharSequence) agentId).toString().toLowerCase(Locale.ROOT);
                    Object match = null;
                    // Fallback match: the first Level2 constant, in declaration order, whose
                    // lower-cased name occurs inside the trimmed, lower-cased agent id. No match
                    // leaves the label null.
                    for (Object item : Level2.values()) {
                        String name = ((Level2) item).name().toLowerCase(Locale.ROOT);
                        if (StringsKt.contains(needle, name, false)) {
                            match = item;
                            break;
                        }
                    }
                    Level2 matched = (Level2) match;
                    personaLabel = matched != null ? MissionExtensions.displayName(matched, locale) : null;
                } else {
                    personaLabel = MissionExtensions.displayName(persona, locale);
                }
            } else {
                personaLabel = null;
            }
            hero = new HeroCard(heroId, title, subtitle, meta, action, personaLabel, rowItems, doneCount, totalCount);
        } else {
            // No hero mission: a non-blank chapter title wins, else a non-blank arc title is used.
            String fallbackTitle = null;
            if (storyline != null) {
                String storylineTitle = storyline.getChapterTitle();
                if (storylineTitle != null && !StringsKt.isBlank(storylineTitle)) {
                    fallbackTitle = storylineTitle;
                }
            }
            if (fallbackTitle == null) {
                if (arc != null && arc.title != null && !StringsKt.isBlank(arc.title)) {
                    fallbackTitle = arc.title;
                }
            }
            // Title-only card with an empty id, no action, no rows (allMissions is still empty on
            // this path) and 0 of 0 progress.
            hero = fallbackTitle != null ? new HeroCard("", fallbackTitle, "", "", none, null, allMissions, 0, 0) : null;
        }
        MutableStateFlow state;
        Object value;
        // Read-copy-compareAndSet loop: if another update lands between read and write, the copy
        // is rebuilt from the new value, so that update is not lost. The mask 4090 has only bits 0
        // and 2 clear, the positions of the two values passed, LoadPhase.Ready and hero.
        do {
            state = this.uiStateFlow;
        } while (!state.compareAndSet(value = state.getValue(),
                TodayUiState.copy((TodayUiState) value, LoadPhase.Ready, null, hero, null, null, false, null, null, null, null, null, null, 4090)));
    }

    /** Today's retry after an error: Loading again, then a forced refresh. */
    public final void retry() {
        // Mask 4094 leaves only bit 0 clear, so only the load phase changes, to Loading.
        MutableStateFlow state;
        Object value;
        do {
            state = this.uiStateFlow;
        } while (!state.compareAndSet(value = state.getValue(),
                TodayUiState.copy((TodayUiState) value, LoadPhase.Loading, null, null, null, null, false, null, null, null, null, null, null, 4094)));
        // force is required: the state was just set to Loading, and refresh skips the trigger
        // bumps while Loading unless forced.
        refresh("retry", true);
    }

    /** Completes the hero mission (POST /missions/{slug}/complete), then refreshes Today. */
    public final void completeCurrentMission() {
        actOnCurrentMission(1);
    }

    /** Skips the hero mission (POST /missions/{slug}/skip), then refreshes Today. */
    public final void skipCurrentMission() {
        actOnCurrentMission(0);
    }

    /**
     * Receives 1 from completeCurrentMission and 0 from skipCurrentMission and hands it to a
     * MissionAction coroutine in viewModelScope. With no hero or a blank mission id, nothing is
     * launched.
     */
    private void actOnCurrentMission(int kind) {
        Mission mission = this.currentMission;
        String missionId = mission != null ? mission.getMissionId() : null;
        if (missionId != null && !StringsKt.isBlank(missionId)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MissionAction(this, missionId, null, kind));
        }
    }

    /** Makes an open mission of the storyline shown the hero; the hero itself or a closed mission changes nothing. */
    public final void selectMission(String missionId) {
        // The storyline searched is the one held in pendingAction, and the arc for the rebuild
        // comes from selectedRoleId; with no storyline there, nothing happens.
        Storyline storyline = (Storyline) this.pendingAction.getValue();
        if (storyline == null) {
            return;
        }
        for (Object item : storyline.getActiveMissions()) {
            Mission mission = (Mission) item;
            if (Intrinsics.areEqual(mission.getMissionId(), missionId) && MissionExtensions.isActionable(mission)) {
                Mission current = this.currentMission;
                if (!Intrinsics.areEqual(current != null ? current.getMissionId() : null, missionId)) {
                    this.selectedMissionId = missionId;
                    // selectedMissionId is set first so that applyStoryline picks this mission as
                    // hero.
                    applyStoryline((RoleArc) this.selectedRoleId.getValue(), storyline);
                }
                return;
            }
        }
    }

    /**
     * Mask 3839 leaves only bit 8 clear, the position of MeetingsPhase.Loading, so only the
     * meetings phase changes.
     */
    public final void beginLoading() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.uiStateFlow;
        } while (!state.compareAndSet(value = state.getValue(),
                TodayUiState.copy((TodayUiState) value, null, null, null, null, null, false, null, null, MeetingsPhase.Loading, null, null, null, 3839)));
        // Bumping retryTrigger makes the storyline id and retry combine emit again, rerunning the
        // storyline load for the current id.
        MutableStateFlow retry = this.retryTrigger;
        retry.setValue(((Number) retry.getValue()).intValue() + 1);
    }

    public final void refresh(String reason, boolean force) {
        MutableStateFlow state = this.uiStateFlow;
        // Unless forced, the bumps are skipped while a load is under way, so a refresh then does
        // not restart the running pipelines. The loader calls below still run but are dropped
        // while their jobs are active.
        if (force || ((TodayUiState) state.getValue()).loadPhase != LoadPhase.Loading) {
            MutableStateFlow reload = this.reloadTrigger;
            reload.setValue(((Number) reload.getValue()).intValue() + 1);
            MutableStateFlow signal = this.refreshSignal;
            signal.setValue(((Number) signal.getValue()).intValue() + 1);
        }
        loadStoryline(reason);
        loadRoleArc(reason);
        // Branches on the meetingsPhase ordinal: 0 does nothing, 1 calls beginLoading, and 2 only
        // bumps retryTrigger. Any other ordinal throws NoWhenBranchMatchedException, so a new
        // MeetingsPhase constant needs a branch here.
        int ordinal = ((TodayUiState) state.getValue()).meetingsPhase.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    MutableStateFlow retry = this.retryTrigger;
                    retry.setValue(((Number) retry.getValue()).intValue() + 1);
                    return;
                }
                throw new NoWhenBranchMatchedException();
            }
            beginLoading();
        }
    }

    /**
     * Launches a StorylineLoader in viewModelScope unless the previous one is still active; the
     * reason of a dropped call is not kept.
     */
    public final void loadStoryline(String reason) {
        Job job = storylineJob;
        if (job != null && job.isActive()) {
            return;
        }
        storylineJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StorylineLoader(this, reason, null, 2));
    }

    /**
     * Same guard for RoleArcLoader, tracked in inboxJob.
     */
    public final void loadRoleArc(String reason) {
        Job job = this.inboxJob;
        if (job != null && job.isActive()) {
            return;
        }
        this.inboxJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoleArcLoader(this, reason, null));
    }

    /**
     * Builds a list row with the same title capitalisation as the hero; for example, "  review
     * notes" becomes "Review notes".
     */
    public final MissionRow toMissionRow(Mission mission, MissionRowState state) {
        String title = StringsKt.trim((CharSequence) mission.getTitle()).toString();
        if (title.length() > 0) {
            char first = title.charAt(0);
            Locale locale = this.uiLocale;
            String head = String.valueOf(first).toUpperCase(locale);
            title = head + title.substring(1);
        }
        String subtitle = StringsKt.trim((CharSequence) mission.getScenarioText()).toString();
        int reward = mission.getRewardStars();
        // Negative star counts show as 0, whereas the hero card hides its reward text when stars
        // are 0 or below.
        int shownReward = reward < 0 ? 0 : reward;
        String id = mission.getMissionId();
        return new MissionRow(title, subtitle, shownReward, state, id);
    }
}
