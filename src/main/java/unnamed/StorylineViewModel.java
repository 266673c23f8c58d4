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

/**
 * View model for the storyline hub. Every UI result is written into uiStateFlow, which is wrapped
 * as uiState. The bi5 fields are written by the methods below and read by the pipelines that the
 * constructor wires up.
 */
public final class StorylineViewModel extends fa6 {
    private static final StorylineViewModelCompanion Companion = new StorylineViewModelCompanion();
    /**
     * storylineJob and inboxJob hold the current load jobs. loadStoryline and loadRoleArc start
     * nothing new while their job is still active. inboxJob is the guard for role-arc loading.
     */
    public bh5 storylineJob;
    public bh5 inboxJob;
    public Mission currentMission;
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
    public final Function0 ioDispatcher;
    public final Locale uiLocale;
    public final Function0 stateDispatcher;
    public final bi5 uiStateFlow;
    public final ym4 uiState;
    public final bi5 selectedStorylineId;
    public final bi5 reloadTrigger;
    public final bi5 retryTrigger;
    public final bi5 refreshSignal;
    public final LinkedHashSet pendingMissionIds;
    public final bi5 selectedArcId;
    public final bi5 arcRefreshSignal;
    public final LinkedHashSet seenMissionIds;
    public Map personaById;
    public final bi5 selectedMeetingId;
    public final bi5 selectedRoleId;
    public final bi5 isRefreshing;
    public final bi5 pendingAction;
    public final bi5 isMissionBusy;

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
                              EventBus eventBus,
                              n45 ioDispatcher) {
        super();
        // The locale is read once here. Titles keep using it for the life of this view model, even
        // if the device locale changes later.
        Locale locale = Locale.getDefault();
        am5 defaultStateDispatcher = new am5(17);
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
        HubState hubState = new HubState(null, null);
        LoadPhase loading = LoadPhase.Loading;
        MeetingsPhase meetingsLoading = MeetingsPhase.Loading;
        // Both loadPhase and meetingsPhase start as Loading. Until loadPhase leaves Loading,
        // refresh(reason, false) does not bump the reload and refresh counters.
        this.uiStateFlow = ci5.a(new StorylineUiState(loading, null, null, null, null, false, null, null, meetingsLoading, null, hubState, null));
        this.uiState = new ym4(this.uiStateFlow);
        this.selectedStorylineId = ci5.a(null);
        // The trigger counters start at 0 and this class bumps them by one per request. Only the
        // change matters, not the number.
        Integer zero = 0;
        this.reloadTrigger = ci5.a(zero);
        this.retryTrigger = ci5.a(zero);
        this.refreshSignal = ci5.a(zero);
        this.pendingMissionIds = new LinkedHashSet<>();
        this.selectedArcId = ci5.a(null);
        this.arcRefreshSignal = ci5.a(null);
        this.seenMissionIds = new LinkedHashSet<>();
        this.personaById = fg1.n;
        this.selectedMeetingId = ci5.a(null);
        this.selectedRoleId = ci5.a(null);
        Boolean no = Boolean.FALSE;
        this.isRefreshing = ci5.a(no);
        this.pendingAction = ci5.a(null);
        this.isMissionBusy = ci5.a(no);
        Unit unit = Unit.INSTANCE;
        sn1 currentUser = observeCurrentUserUseCase.invoke(unit);
        FlowErrorHandler userErrors = new FlowErrorHandler(3, null, 19);
        y5 safeCurrentUser = new y5(currentUser, 2, userErrors);
        StorylineOnEach onUser = new StorylineOnEach(7, null, this);
        bb2.c1(new fo1(safeCurrentUser, onUser, 2), ia6.a(this));
        // The initial loads start before the pipelines below are attached. Later calls are ignored
        // while the previous job is still active.
        loadStoryline("initial");
        loadRoleArc("initial");
        li0 reloads = bb2.s1(this.reloadTrigger, new StorylineFlatMap(4, null, this));
        StorylineOnEach onReload = new StorylineOnEach(6, null, this);
        bb2.c1(new fo1(reloads, onReload, 2), ia6.a(this));
        sn1 refreshSignals = observeStorylineRefreshSignalsUseCase.invoke(unit);
        FlowErrorHandler signalErrors = new FlowErrorHandler(3, null, 18);
        y5 safeRefreshSignals = new y5(refreshSignals, 2, signalErrors);
        RefreshSignalHandler onRefreshSignal = new RefreshSignalHandler(this, null, 8);
        bb2.c1(new fo1(safeRefreshSignals, onRefreshSignal, 2), ia6.a(this));
        // The selected storyline id is paired with retryTrigger. This lets beginLoading rerun the
        // load for the same id.
        sn1 storylineIdFlow = bb2.Q0(new TransformedFlow(this.selectedStorylineId, 1));
        StorylineRetryCombine retryCombine = new StorylineRetryCombine(3, null);
        li0 storylineLoads = bb2.s1(new bp1(storylineIdFlow, this.retryTrigger, retryCombine, 0), new StorylineFlatMap(2, null, this));
        StorylineOnEach onStorylineLoad = new StorylineOnEach(3, null, this);
        bb2.c1(new fo1(storylineLoads, onStorylineLoad, 2), ia6.a(this));
        li0 meetingLoads = bb2.s1(new TransformedFlow(this.selectedMeetingId, 1), new MeetingFlatMap(3, null, 1));
        StorylineOnEach onMeetingLoad = new StorylineOnEach(2, null, this);
        bb2.c1(new fo1(meetingLoads, onMeetingLoad, 2), ia6.a(this));
        li0 storylineDetails = bb2.s1(bb2.Q0(new TransformedFlow(this.selectedStorylineId, 1)), new StorylineFlatMap(0, null, this));
        StorylineOnEach onStorylineDetails = new StorylineOnEach(0, null, this);
        fo1 storylineDetailsEach = new fo1(storylineDetails, onStorylineDetails, 2);
        FlowErrorHandler detailsErrors = new FlowErrorHandler(3, null, 13);
        bb2.c1(new y5(storylineDetailsEach, 2, detailsErrors), ia6.a(this));
        li0 refreshLoads = bb2.s1(this.refreshSignal, new StorylineFlatMap(1, null, this));
        MappedFlow mappedRefreshLoads = new MappedFlow(refreshLoads, 1);
        StorylineOnEach onRefreshLoad = new StorylineOnEach(1, null, this);
        fo1 refreshEach = new fo1(mappedRefreshLoads, onRefreshLoad, 2);
        FlowErrorHandler refreshErrors = new FlowErrorHandler(3, null, 15);
        bb2.c1(new y5(refreshEach, 2, refreshErrors), ia6.a(this));
        li0 storylineExtras = bb2.s1(bb2.Q0(new TransformedFlow(this.selectedStorylineId, 1)), new StorylineFlatMap(3, null, this));
        StorylineOnEach onStorylineExtras = new StorylineOnEach(4, null, this);
        fo1 extrasEach = new fo1(storylineExtras, onStorylineExtras, 2);
        FlowErrorHandler extrasErrors = new FlowErrorHandler(3, null, 16);
        bb2.c1(new y5(extrasEach, 2, extrasErrors), ia6.a(this));
        sn1 arcIdFlow = bb2.Q0(new TransformedFlow(this.selectedArcId, 1));
        TransformedFlow arcRefreshFlow = new TransformedFlow(this.arcRefreshSignal, 1);
        PairCombine arcCombine = new PairCombine(3, null, 1);
        bp1 arcUpdates = new bp1(arcIdFlow, arcRefreshFlow, arcCombine, 0);
        // Arc selection and arc refresh signals are combined, so either one changing reaches
        // ArcSelectionHandler.
        y5 arcMapped = new y5(arcUpdates, 11, this);
        ArcSelectionHandler onArc = new ArcSelectionHandler(this, null, 27);
        bb2.c1(new fo1(arcMapped, onArc, 2), ia6.a(this));
        wm4 events = eventBus.events;
        StorylineOnEach onEvent = new StorylineOnEach(5, null, this);
        fo1 eventEach = new fo1(events, onEvent, 2);
        FlowErrorHandler eventErrors = new FlowErrorHandler(3, null, 17);
        bb2.c1(new y5(eventEach, 2, eventErrors), ia6.a(this));
    }

    public final void applyStoryline(RoleArc arc, Storyline storyline) {
        // Drop the selection when it no longer points at an open mission.
        if (storyline != null) {
            ArrayList missions = storyline.missions;
            boolean selectionValid = false;
            if (!missions.isEmpty()) {
                for (Object item : missions) {
                    Mission mission = (Mission) item;
                    // Only an actionable mission keeps the selection. A null storyline leaves
                    // selectedMissionId as it was.
                    if (Intrinsics.areEqual(mission.id, this.selectedMissionId) && MissionExtensions.isActionable(mission)) {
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
        if (storyline != null) {
            ArrayList missions = storyline.missions;
            String selectedId = this.selectedMissionId;
            ArrayList openMissions = new ArrayList<>();
            for (Object item : missions) {
                if (MissionExtensions.isActionable((Mission) item)) {
                    openMissions.add(item);
                }
            }
            // The hero is the still-selected open mission if there is one, otherwise the lowest
            // open mission under missionOrder.
            mission = null;
            for (Object item : openMissions) {
                Mission candidate = (Mission) item;
                if (selectedId != null && Intrinsics.areEqual(candidate.id, selectedId)) {
                    mission = candidate;
                    break;
                }
            }
            if (mission == null) {
                MissionOrder order = MissionExtensions.missionOrder;
                Iterator iterator = openMissions.iterator();
                Object first;
                if (!iterator.hasNext()) {
                    first = null;
                } else {
                    first = iterator.next();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // The strict comparison keeps the earlier mission on ties. With no open
                        // missions the result is null, and the fallback hero branch runs.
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
        this.currentMission = mission;
        NoHeroAction none = NoHeroAction.INSTANCE;
        List allMissions = CollectionsKt.emptyList();
        TodayHero hero;
        if (mission != null) {
            String type = mission.type;
            ArrayList storylineMissions = storyline != null ? storyline.missions : null;
            if (storylineMissions != null) {
                allMissions = storylineMissions;
            }
            String missionId = mission.id;
            String agentId = mission.agentId;
            Locale root = Locale.ROOT;
            // Locale.ROOT keeps type matching independent of the device locale. Under Turkish, for
            // example, "i" would uppercase to a dotted capital and "CHAT_WITH_AGENT" would not
            // match.
            String upperType = type.toUpperCase(root);
            int estimateRes;
            switch (upperType) {
                // Unlisted types get today_est_default. Both meeting types share
                // today_est_meeting, and both chat types share today_req_chat.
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
            int reward = mission.reward;
            Number rewardNumber = reward;
            // A reward of zero or less gives no reward text, so meta carries only the estimate.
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
            // An agent id for which kj5.S0 holds is treated like null, and likewise for meetingId
            // below.
            if (agentId != null && !StringsKt.isBlank(agentId)) {
                targetAgentId = agentId;
            } else {
                targetAgentId = null;
            }
            String meetingId = mission.meetingId;
            if (meetingId == null || StringsKt.isBlank(meetingId)) {
                meetingId = null;
            }
            String actionType = type.toUpperCase(root);
            HeroAction action;
            // Every type ends with an action. Without a needed id the action becomes NoHeroAction.
            // The exception is meeting types, which fall back to MeetingListAction with
            // meetingTopic.
            switch (actionType) {
                case "CALL_AGENT":
                    action = targetAgentId != null ? new CallAgentAction(targetAgentId) : none;
                    break;
                case "COMPLETE_MEETING_3_STARS":
                case "JOIN_MEETING":
                    if (meetingId != null) {
                        action = new OpenMeetingAction(meetingId);
                    } else {
                        action = new MeetingListAction(mission.meetingTopic);
                    }
                    break;
                case "APP_EXPLORE": {
                    String target = mission.exploreTarget;
                    String lowerTarget = target != null ? target.toLowerCase(root) : null;
                    // Targets are matched in lower case. ExploreAppAction stays for null or
                    // unknown targets, and also for agent_profile without an agent id.
                    // storyline_hub gives no action.
                    action = ExploreAppAction.INSTANCE;
                    if (lowerTarget != null) {
                        switch (lowerTarget) {
                            case "mistake_ledger":
                                action = MistakeLedgerAction.INSTANCE;
                                break;
                            case "agent_profile":
                                if (targetAgentId != null) {
                                    AgentPersona persona = (AgentPersona) personaById.get(targetAgentId);
                                    String personaName = persona != null ? persona.name() : null;
                                    // An unknown persona gives an empty name here. The chat branch
                                    // below shows the agent id instead.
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
                        AgentPersona persona = (AgentPersona) personaById.get(targetAgentId);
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
            ArrayList visibleMissions = new ArrayList<>();
            for (Object item : missionList) {
                // Skipped missions are left out of both the row window and the done and total
                // counts.
                if (((Mission) item).status != MissionStatus.SKIPPED) {
                    visibleMissions.add(item);
                }
            }
            int currentIndex = 0;
            Iterator iterator = visibleMissions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // -1 means the hero mission is not among the visible missions. That case
                    // yields one Current row with counts 0 of 0.
                    currentIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Mission) iterator.next()).id, missionId)) {
                    break;
                }
                currentIndex++;
            }
            MissionRowState current = MissionRowState.Current;
            r26 progress;
            if (currentIndex >= 0) {
                // Show up to three rows, starting one before the current mission.
                int start = currentIndex - 1;
                // Example with 5 visible missions and the current one at index 4: start 3 is
                // clamped to 2, so rows 2 to 4 are shown. With the current one at 0, start -1
                // becomes 0. With 2 visible, maxStart is -1 and start still ends at 0.
                int maxStart = visibleMissions.size() - 3;
                if (start > maxStart) {
                    start = maxStart;
                }
                Iterable shown = em0.R0(em0.l0(visibleMissions, start < 0 ? 0 : start), 3);
                ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shown, 10));
                MissionStatus completed = MissionStatus.COMPLETED;
                for (Object item : shown) {
                    Mission row = (Mission) item;
                    // Row state comes only from identity and status: the hero mission is Current,
                    // COMPLETED is Done, and anything else is Upcoming, whatever its position.
                    rows.add(Intrinsics.areEqual(row.id, missionId) ? toMissionRow(row, current)
                            : row.status == completed ? toMissionRow(row, MissionRowState.Done)
                            : toMissionRow(row, MissionRowState.Upcoming));
                }
                int doneCount;
                if (visibleMissions.isEmpty()) {
                    doneCount = 0;
                } else {
                    doneCount = 0;
                    for (Object item : visibleMissions) {
                        // If the count wraps past Integer.MAX_VALUE, the loop leaves through the
                        // throw below instead of reporting a negative count.
                        if (((Mission) item).status == completed && ++doneCount < 0) {
                            b36.V();
                            throw null;
                        }
                    }
                }
                Integer done = doneCount;
                Integer total = visibleMissions.size();
                progress = new r26(rows, done, total);
            } else {
                List rows = b36.L(toMissionRow(mission, current));
                progress = new r26(rows, zero, zero);
            }
            List rowItems = (List) progress.n;
            int doneCount = ((Number) progress.o).intValue();
            int totalCount = ((Number) progress.p).intValue();
            String heroId = mission.id;
            String title = kj5.r1(mission.title).toString();
            Locale locale = this.uiLocale;
            // Only the first character is uppercased, using uiLocale. An empty title stays empty.
            if (title.length() > 0) {
                char first = title.charAt(0);
                String head = String.valueOf(first).toUpperCase(locale);
                title = head + title.substring(1);
            }
            String subtitle = kj5.r1(mission.subtitle).toString();
            String meta = em0.x0(a00.C0(new String[]{estimate, rewardText}), " \u00b7 ", null, null, null, 62);
            String personaLabel;
            if (agentId != null) {
                // The persona label comes from personaById first. Otherwise the agent id is
                // compared against the persona names.
                AgentPersona persona = (AgentPersona) personaById.get(agentId);
                if (persona == null) {
                    String needle = kj5.r1(agentId).toString().toLowerCase(Locale.ROOT);
                    Object match = null;
                    // The first entry in AgentPersona.all whose lower-cased name passes kj5.G0
                    // wins. No hit means no persona label.
                    for (Object item : AgentPersona.all) {
                        String name = ((AgentPersona) item).name().toLowerCase(Locale.ROOT);
                        if (kj5.G0(needle, name, false)) {
                            match = item;
                            break;
                        }
                    }
                    AgentPersona matched = (AgentPersona) match;
                    personaLabel = matched != null ? MissionExtensions.displayName(matched, locale) : null;
                } else {
                    personaLabel = MissionExtensions.displayName(persona, locale);
                }
            } else {
                personaLabel = null;
            }
            hero = new TodayHero(heroId, title, subtitle, meta, action, personaLabel, rowItems, doneCount, totalCount);
        } else {
            // With no current mission, a non-blank storyline title is used before the arc title.
            // If neither exists, the hero is null.
            String fallbackTitle = null;
            if (storyline != null) {
                String storylineTitle = storyline.title;
                if (storylineTitle != null && !StringsKt.isBlank(storylineTitle)) {
                    fallbackTitle = storylineTitle;
                }
            }
            if (fallbackTitle == null) {
                if (arc != null && arc.title != null && !StringsKt.isBlank(arc.title)) {
                    fallbackTitle = arc.title;
                }
            }
            // The fallback hero has an empty id, no action, and counts of 0 of 0.
            hero = fallbackTitle != null ? new TodayHero("", fallbackTitle, "", "", none, null, allMissions, 0, 0) : null;
        }
        bi5 state;
        Object value;
        // The copy is rebuilt from a fresh read on each pass until state.i returns true. This sets
        // loadPhase to Ready and stores the hero.
        do {
            state = this.uiStateFlow;
        } while (!state.i(value = state.getValue(),
                StorylineUiState.copy((StorylineUiState) value, LoadPhase.Ready, null, hero, null, null, false, null, null, null, null, null, null, 4090)));
    }

    /**
     * Marks meetings as loading, then bumps retryTrigger to rerun the storyline load for the
     * current selection.
     */
    public final void beginLoading() {
        bi5 state;
        Object value;
        do {
            state = this.uiStateFlow;
        } while (!state.i(value = state.getValue(),
                StorylineUiState.copy((StorylineUiState) value, null, null, null, null, null, false, null, null, MeetingsPhase.Loading, null, null, null, 3839)));
        bi5 retry = this.retryTrigger;
        retry.k(null, ((Number) retry.getValue()).intValue() + 1);
    }

    public final void refresh(String reason, boolean force) {
        bi5 state = this.uiStateFlow;
        // force skips the Loading check. Otherwise the counters are bumped only once a first load
        // has left Loading.
        if (force || ((StorylineUiState) state.getValue()).loadPhase != LoadPhase.Loading) {
            bi5 reload = this.reloadTrigger;
            reload.k(null, ((Number) reload.getValue()).intValue() + 1);
            bi5 signal = this.refreshSignal;
            signal.k(null, ((Number) signal.getValue()).intValue() + 1);
        }
        // Both loads are requested on every refresh. Their own job checks drop the call if a load
        // is still running.
        loadStoryline(reason);
        loadRoleArc(reason);
        // This branches on the ordinal of meetingsPhase: 0 does nothing, 1 runs beginLoading, 2
        // only bumps retryTrigger, and anything else calls vz.n(). Reordering the MeetingsPhase
        // constants changes which branch runs.
        int ordinal = ((StorylineUiState) state.getValue()).meetingsPhase.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    bi5 retry = this.retryTrigger;
                    retry.k(null, ((Number) retry.getValue()).intValue() + 1);
                    return;
                }
                vz.n();
                return;
            }
            beginLoading();
        }
    }

    public final void loadStoryline(String reason) {
        kc2 job = storylineJob;
        if (job != null && job.isActive()) {
            return;
        }
        storylineJob = ay.e0(ia6.a(this), null, null, new StorylineLoader(this, reason, null, 2), 3);
    }

    public final void loadRoleArc(String reason) {
        kc2 job = this.inboxJob;
        if (job != null && job.isActive()) {
            return;
        }
        this.inboxJob = ay.e0(ia6.a(this), null, null, new RoleArcLoader(this, reason, null), 3);
    }

    public final MissionRow toMissionRow(Mission mission, MissionRowState state) {
        String title = kj5.r1(mission.title).toString();
        if (title.length() > 0) {
            char first = title.charAt(0);
            Locale locale = this.uiLocale;
            String head = String.valueOf(first).toUpperCase(locale);
            title = head + title.substring(1);
        }
        String subtitle = kj5.r1(mission.subtitle).toString();
        int reward = mission.reward;
        // Negative rewards show as 0 in rows. The hero meta omits any reward of 0 or less.
        int shownReward = reward < 0 ? 0 : reward;
        String id = mission.id;
        return new MissionRow(title, subtitle, shownReward, state, id);
    }
}
