/*
 * Turns each value that the storyline view model's flows emit into updates of that view model's
 * shared state. For each value, invoke casts it, gets a fresh instance of the same case (through
 * create, or directly for case 3) and runs invokeSuspend at once. caseId picks one of eight
 * bodies: agents and quota, weekly stats, meetings, the meetings load result, mistakes, awarded
 * stars, storyline events and the user profile. Most bodies rewrite uiStateFlow in a compareAndSet
 * retry loop around TodayUiState.copy, so each update is built from the latest state instead of
 * overwriting a concurrent change. Cases 0 and 6 may also call applyStoryline on the view model.
 */
package unnamed;

import android.content.Context;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.domain.model.RoleArc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.fennolor.aimatee.data.dto.StarsAwardedDto;
import timber.log.Timber;

/**
 * Coroutine bodies for {@link StorylineViewModel}.
 *
 * <p>The class extends {@link SuspendLambda2} and switches on {@link #caseId},
 * so one class serves every flow collector of the view model.
 */
public final class TodayStorylineContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the body that create, invoke and invokeSuspend run. create turns any id outside 0 to
     * 6 into 7, which invokeSuspend handles in its default branch.
     */
    public final int caseId;
    /**
     * Owner whose flows and fields every body reads and writes. Each instance built by create
     * shares this same view model.
     */
    public final StorylineViewModel viewModel;
    /**
     * Argument of this body, set by create; for case 3 it is the meetings list or the failure
     * (a Throwable) of the meetings load.
     */
    public Object value;

    /**
     * Creates one continuation body with the requested coroutine case.
     *
     * @param caseId        coroutine switch selecting the body to execute
     * @param continuation  continuation resumed after suspension
     * @param owner         owner for the coroutine
     */
    public TodayStorylineContinuation(int caseId, Continuation continuation,
            StorylineViewModel owner) {
        // Arity 2 matches Function2: the emitted value plus the completion continuation.
        super(2, continuation);
        this.caseId = caseId;
        this.viewModel = owner;
    }

    /**
     * Creates a fresh continuation of the same case bound to the given value.
     *
     * @param completion  continuation resumed after suspension
     * @return the new continuation
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each branch copies the case into a new instance and stores the argument in value.
        // invokeSuspend later reads its input from that field, not from its own parameter.
        switch (caseId) {
            case 0: {
                TodayStorylineContinuation collector = new TodayStorylineContinuation(0, completion, viewModel);
                collector.value = value;
                return collector;
            }
            case 1: {
                TodayStorylineContinuation collector = new TodayStorylineContinuation(1, completion, viewModel);
                collector.value = value;
                return collector;
            }
            case 2: {
                TodayStorylineContinuation collector = new TodayStorylineContinuation(2, completion, viewModel);
                collector.value = value;
                return collector;
            }
            case 3: {
                TodayStorylineContinuation collector = new TodayStorylineContinuation(3, completion, viewModel);
                // Case 3 gets either the list or the Throwable the meetings load failed with.
                collector.value = value;
                return collector;
            }
            case 4: {
                TodayStorylineContinuation collector = new TodayStorylineContinuation(4, completion, viewModel);
                collector.value = value;
                return collector;
            }
            case 5: {
                TodayStorylineContinuation collector = new TodayStorylineContinuation(5, completion, viewModel);
                collector.value = value;
                return collector;
            }
            case 6: {
                TodayStorylineContinuation collector = new TodayStorylineContinuation(6, completion, viewModel);
                collector.value = value;
                return collector;
            }
            default: {
                // Any unexpected caseId lands here and becomes 7, so it is handled by the profile
                // body.
                TodayStorylineContinuation collector = new TodayStorylineContinuation(7, completion, viewModel);
                collector.value = value;
                return collector;
            }
        }
    }

    /**
     * Runs the body of this case for the given argument.
     *
     * @param arg         input argument supplied to the lambda
     * @param completion  continuation resumed after suspension
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public final Object invoke(Object arg, Object completion) {
        // Each branch casts arg to the type its body expects, so a value of the wrong type throws
        // ClassCastException before any state changes. The body then runs synchronously, and Unit
        // is returned whatever invokeSuspend produced.
        switch (caseId) {
            case 0: {
                final Pair flowState = (Pair) arg;
                final TodayStorylineContinuation collector = (TodayStorylineContinuation) create(flowState, (Continuation) completion);
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                final DashboardStats stats = (DashboardStats) arg;
                final TodayStorylineContinuation collector = (TodayStorylineContinuation) create(stats, (Continuation) completion);
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                final List meetings = (List) arg;
                final TodayStorylineContinuation collector = (TodayStorylineContinuation) create(meetings, (Continuation) completion);
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                // The instance is built directly; the list or the failure is stored as is.
                final Object snapshotResult = arg;
                final TodayStorylineContinuation collector = new TodayStorylineContinuation(3, (Continuation) completion, viewModel);
                collector.value = snapshotResult;
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                final List records = (List) arg;
                final TodayStorylineContinuation collector = (TodayStorylineContinuation) create(records, (Continuation) completion);
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                final StarsAwardedDto rewardRequest = (StarsAwardedDto) arg;
                final TodayStorylineContinuation collector = (TodayStorylineContinuation) create(rewardRequest, (Continuation) completion);
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                final StorylineEvent event = (StorylineEvent) arg;
                final TodayStorylineContinuation collector = (TodayStorylineContinuation) create(event, (Continuation) completion);
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                final UserProfile profile = (UserProfile) arg;
                final TodayStorylineContinuation collector = (TodayStorylineContinuation) create(profile, (Continuation) completion);
                collector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Runs the body selected by {@link #caseId}.
     *
     * @param result  result produced by the suspension point
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch reads value first, then calls throwOnFailure on result, so a failed
        // resumption throws before any flow is touched. Since invoke always passes Unit.INSTANCE,
        // that check passes on that path.
        switch (caseId) {
            case 0: {
                // value here is a Pair of the inbox thread list and the current quota state.
                final Pair settingsState = (Pair) value;
                ResultKt.throwOnFailure(result);
                final List records = (List) settingsState.getFirst();
                final QuotaState quotaValue = (QuotaState) settingsState.getSecond();
                final MutableStateFlow flow000 = viewModel.uiStateFlow;
                // Index the agents' levels by their id
                final Map builder = new LinkedHashMap();
                // A thread is skipped when it has no AgentEntry, when its persona is null or when
                // its agentId is blank. A later thread with an already seen id replaces the stored
                // level but keeps the id's first insertion position.
                for (final InboxThread entry : (List<InboxThread>) records) {
                    final Object content = InboxAgents.of(entry);
                    final AgentEntry agent;
                    if (content instanceof AgentEntry) {
                        agent = (AgentEntry) content;
                    } else {
                        agent = null;
                    }
                    if (agent == null) {
                        continue;
                    }
                    final String id = agent.agentId;
                    final Level2 level1 = agent.persona;
                    if (level1 == null || StringsKt.isBlank(id)) {
                        continue;
                    }
                    builder.put(id, level1);
                }
                final Map map = builder;
                // Map equality compares entries, so re-emitting the same agents changes nothing.
                // The storyline is re-applied only when the mapping changed, isMissionBusy is true
                // and loadPhase has reached Ready.
                if (!map.equals(viewModel.personaById)) {
                    viewModel.personaById = map;
                    if ((Boolean) viewModel.isMissionBusy.getValue()
                            && ((TodayUiState) flow000.getValue()).loadPhase == LoadPhase.Ready) {
                        viewModel.applyStoryline((RoleArc) viewModel.selectedRoleId.getValue(),
                                (Storyline) viewModel.pendingAction.getValue());
                    }
                }
                // First agent entry with a non-blank id
                final Iterator agents = InboxAgents.agentsOf(records);
                Object candidate;
                // The loop stops at the first entry with a non-blank agentId, or leaves candidate
                // null once the iterator is exhausted. With no such agent, no call card is built
                // and call stays null.
                do {
                    if (!agents.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = agents.next();
                } while (StringsKt.isBlank(((AgentEntry) candidate).agentId));
                final AgentEntry primaryAgent = (AgentEntry) candidate;
                final SuggestedCallCard call;
                if (primaryAgent == null) {
                    call = null;
                } else {
                    final Level2 level = primaryAgent.persona;
                    // Without a persona level, the card's name falls back to a localized generic
                    // agent string.
                    String persona;
                    if (level != null) {
                        persona = MissionExtensions.displayName(level, viewModel.uiLocale);
                    } else {
                        persona = viewModel.application.getString(R.string.today_call_fallback_agent);
                    }
                    final QuotaFeatures features2 = quotaValue.features;
                    final FeatureLimit bucket;
                    if (features2 != null) {
                        bucket = features2.call;
                    } else {
                        bucket = null;
                    }
                    // With a call bucket, the remaining seconds are the unused pool, clamped at
                    // zero, plus any top-ups: poolCap 600, poolUsed 700 and topUpRemaining 120
                    // give 0 + 120 = 120. Without a bucket, the daily voice cap minus today's use
                    // is used, clamped at zero.
                    int secondsLeft;
                    if (bucket != null) {
                        secondsLeft = Math.max(0, bucket.poolCap - bucket.poolUsed) + bucket.topUpRemaining;
                    } else {
                        secondsLeft = quotaValue.voiceSecondsCapDaily - quotaValue.voiceSecondsUsedToday;
                        if (secondsLeft < 0) {
                            secondsLeft = 0;
                        }
                    }
                    // The card is active only when a call bucket exists and is unlocked, so the
                    // daily-cap path always yields an inactive card. Minutes use integer division,
                    // so 150 seconds become 2.
                    final boolean active = bucket != null && !bucket.locked;
                    call = new SuggestedCallCard(primaryAgent.agentId, secondsLeft / 60, persona, active);
                }
                // The value returned by ioDispatcher is used as the current time in milliseconds.
                // The trial end, the trial start and the day arithmetic below are all measured
                // against it.
                final long time = ((Number) viewModel.ioDispatcher.invoke()).longValue();
                final TrialInfo trialEntitlement = quotaValue.trial;
                final QuotaFeatures features = quotaValue.features;
                final PlanBannerCard bannerState;
                if (trialEntitlement != null) {
                    // Ordinal 1 means a running trial (active flag or resolved plan TRIAL), 2
                    // means the FREE plan, and 0 means neither, which shows no banner. The trial
                    // test comes first, so an active trial wins over FREE.
                    final int ordinal = trialEntitlement.active || quotaValue.resolvePlan() == QuotaMode.TRIAL ? 1 : quotaValue.resolvePlan() == QuotaMode.FREE ? 2 : 0;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // Days left round up and never drop below 1. For example, 1.2 days
                            // (103680000 ms) give 2, and a trial already past endsAt still shows
                            // 1.
                            final int daysLeft = (int) Math.ceil((trialEntitlement.endsAt - time) / 86400000.0);
                            bannerState = new TrialActiveBanner(daysLeft < 1 ? 1 : daysLeft);
                        } else {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            boolean anyUsage;
                            // Usage means any message this month, any meeting or any voice seconds
                            // today. Otherwise, any top-up left on the dm, call, meeting-slots or
                            // shadowing bucket also counts.
                            if (quotaValue.messagesUsedThisMonth > 0 || quotaValue.meetingsUsed > 0 || quotaValue.voiceSecondsUsedToday > 0) {
                                anyUsage = true;
                            } else {
                                anyUsage = false;
                                if (features != null) {
                                    final List buckets = Arrays.asList(new FeatureLimit[]{
                                            features.dm, features.call, features.meetingSlots, features.shadowing});
                                    for (final Object featureBucket : buckets) {
                                        if (((FeatureLimit) featureBucket).topUpRemaining > 0) {
                                            anyUsage = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // With no usage, the unused-trial banner shows while elapsed is at
                            // most 1209600000 ms after startedAt, the limit itself included. Once
                            // past that limit, or with any usage, no banner is set.
                            final long elapsed = time - trialEntitlement.startedAt;
                            // Shown only within the first 14 days
                            if (!anyUsage && elapsed <= 1209600000L) {
                                bannerState = TrialUnusedBanner.INSTANCE;
                            } else {
                                bannerState = null;
                            }
                        }
                    } else {
                        bannerState = null;
                    }
                } else {
                    bannerState = null;
                }
                Object current;
                TodayUiState state;
                WarmupCard summary;
                boolean practiceActive;
                // All card values are recomputed on each retry from the same quota snapshot. Only
                // current changes between attempts, so the loop simply rebuilds the copy until no
                // other write slipped in.
                do {
                    current = flow000.getValue();
                    state = (TodayUiState) current;
                    // practiceActive follows the lock flag of the meeting-slots bucket, and is
                    // false when there are no features.
                    practiceActive = features != null && features.meetingSlots.locked;
                    final Long resetAt = Long.valueOf(quotaValue.dailyResetAt);
                    // A null monthly cap becomes Integer.MAX_VALUE, so credits never run out.
                    // Otherwise credits can go negative: a cap of 100 with 130 used gives -30. Any
                    // non-positive result is exhausted for every plan except FREE.
                    final int creditsLeft = quotaValue.messagesCapMonthly == null ? Integer.MAX_VALUE : quotaValue.messagesCapMonthly - quotaValue.messagesUsedThisMonth;
                    final boolean exhausted = quotaValue.resolvePlan() != QuotaMode.FREE && creditsLeft <= 0;
                    // A dailyResetAt of zero or less is passed as null instead of a reset time.
                    summary = new WarmupCard(quotaValue.practiceCardsUsedToday, quotaValue.practiceCardsPerDay,
                            resetAt.longValue() > 0L ? resetAt : null, quotaValue.messagesUsedThisMonth,
                            creditsLeft, exhausted);
                } while (!flow000.compareAndSet(current, TodayUiState.copy(state, null, null, null, summary,
                        bannerState, practiceActive, null, null, null, call, null, null, 3527)));
                return Unit.INSTANCE;
            }
            case 1: {
                // value here is the dashboard stats; the stars count and the week card both come
                // from it.
                final DashboardStats dashboardStats = (DashboardStats) value;
                ResultKt.throwOnFailure(result);
                final MutableStateFlow flow100 = viewModel.uiStateFlow;
                Object current;
                TodayUiState state;
                Integer points;
                Integer weekCompleted;
                Integer weekGoal;
                do {
                    current = flow100.getValue();
                    state = (TodayUiState) current;
                    points = Integer.valueOf(dashboardStats.starsThisWeek);
                    final WeekCard previousProgress = state.week;
                    // The days practised: the activity days whose count is not a known zero.
                    int activeDays = 0;
                    for (final Object day : dashboardStats.activityDays) {
                        final Integer dayCount = ((ActivityDay) day).count;
                        // A null count is treated as a practised day, so activity days with counts
                        // 3, 0 and null give 2.
                        if (dayCount == null || dayCount.intValue() != 0) {
                            activeDays++;
                        }
                    }
                    weekCompleted = Integer.valueOf(activeDays);
                    // The goal is fixed at 7, so the card shows practised days out of seven,
                    // whatever the number of activity days.
                    weekGoal = Integer.valueOf(7);
                } while (!flow100.compareAndSet(current, TodayUiState.copy(state, null, points, null, null, null,
                        false, null, null, null, null, new WeekCard(weekCompleted, weekGoal), null, 3069)));
                return Unit.INSTANCE;
            }
            case 2: {
                final Iterable meetings = (List) value;
                ResultKt.throwOnFailure(result);
                // The time is read once, outside the retry loop, so every attempt and every label
                // below use the same now.
                final long time = ((Number) viewModel.ioDispatcher.invoke()).longValue();
                final MutableStateFlow flow200 = viewModel.uiStateFlow;
                Object current;
                TodayUiState state;
                NextMeetingCard nextMeeting2;
                do {
                    current = flow200.getValue();
                    state = (TodayUiState) current;
                    // A running meeting first, then the earliest upcoming one, then the latest one overdue by at most a day
                    MeetingItem selected = null;
                    // Only the first IN_PROGRESS meeting in list order is taken, even if several
                    // are running.
                    for (final Object item : meetings) {
                        if (((MeetingItem) item).getStatus() == ParticipantMode.IN_PROGRESS) {
                            selected = (MeetingItem) item;
                            break;
                        }
                    }
                    if (selected == null) {
                        final ArrayList upcoming = new ArrayList<>();
                        for (final Object item : meetings) {
                            final MeetingItem it = (MeetingItem) item;
                            // Upcoming means SCHEDULED with a start at or after now, so a meeting
                            // starting exactly now still counts as upcoming.
                            if (it.getStatus() == ParticipantMode.SCHEDULED && it.getStartMillis() >= time) {
                                upcoming.add(item);
                            }
                        }
                        final Iterator upcomingIterator = upcoming.iterator();
                        if (upcomingIterator.hasNext()) {
                            selected = (MeetingItem) upcomingIterator.next();
                            long earliest = selected.getStartMillis();
                            // Only a strictly earlier start replaces the choice, so among equally
                            // early meetings the first in the list wins.
                            while (upcomingIterator.hasNext()) {
                                final MeetingItem candidate = (MeetingItem) upcomingIterator.next();
                                if (earliest > candidate.getStartMillis()) {
                                    earliest = candidate.getStartMillis();
                                    selected = candidate;
                                }
                            }
                        }
                        if (selected == null) {
                            // Overdue candidates are SCHEDULED, never started, and began at most
                            // 24 hours ago. With now at 10:00, a 9:30 meeting qualifies and one
                            // from 25 hours ago does not. The latest start wins, and ties keep the
                            // first.
                            final ArrayList overdueMeetings = new ArrayList<>();
                            for (final Object item : meetings) {
                                final MeetingItem it2 = (MeetingItem) item;
                                if (it2.getStatus() == ParticipantMode.SCHEDULED && it2.getStartedAt() == null) {
                                    final long startAt = it2.getStartMillis();
                                    if (startAt < time && time - startAt <= 86400000L) {
                                        overdueMeetings.add(item);
                                    }
                                }
                            }
                            final Iterator overdueIterator = overdueMeetings.iterator();
                            if (overdueIterator.hasNext()) {
                                selected = (MeetingItem) overdueIterator.next();
                                long latest = selected.getStartMillis();
                                while (overdueIterator.hasNext()) {
                                    final MeetingItem candidate = (MeetingItem) overdueIterator.next();
                                    if (latest < candidate.getStartMillis()) {
                                        selected = candidate;
                                        latest = candidate.getStartMillis();
                                    }
                                }
                            }
                        }
                    }
                    if (selected != null) {
                        final Context application = viewModel.application;
                        final ParticipantMode status = selected.getStatus();
                        final long startAt = selected.getStartMillis();
                        // A trimmed, non-blank title is shown as is. An empty or whitespace-only
                        // title falls back to a localized name for the meeting kind.
                        String kindTitle = StringsKt.trim((CharSequence) selected.getTitle()).toString();
                        if (StringsKt.isBlank(kindTitle)) {
                            kindTitle = null;
                        }
                        if (kindTitle == null) {
                            final int titleRes;
                            // Each kind maps to a title by its name; any other kind is treated
                            // as unreachable.
                            switch (selected.getKind().name()) {
                                case "SPRINT_PLANNING":
                                    titleRes = R.string.today_meeting_kind_sprint_planning;
                                    break;
                                case "ONE_ON_ONE":
                                    titleRes = R.string.today_meeting_kind_one_on_one;
                                    break;
                                case "DESIGN_CRITIQUE":
                                    titleRes = R.string.today_meeting_kind_design_critique;
                                    break;
                                case "PERF_REVIEW":
                                    titleRes = R.string.today_meeting_kind_perf_review;
                                    break;
                                case "EMERGENCY_STANDUP":
                                    titleRes = R.string.today_meeting_kind_emergency_standup;
                                    break;
                                case "DEMO_DAY":
                                    titleRes = R.string.today_meeting_kind_demo_day;
                                    break;
                                case "SALARY_NEGOTIATION":
                                    titleRes = R.string.today_meeting_kind_salary_negotiation;
                                    break;
                                case "LAYOFF_CONVO":
                                    titleRes = R.string.today_meeting_kind_layoff_convo;
                                    break;
                                case "BOARD_PITCH":
                                    titleRes = R.string.today_meeting_kind_board_pitch;
                                    break;
                                case "INTERVIEW":
                                    titleRes = R.string.today_meeting_kind_interview;
                                    break;
                                case "CUSTOM":
                                    titleRes = R.string.today_meeting_kind_custom;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            kindTitle = application.getString(titleRes);
                        }
                        final Locale locale = viewModel.uiLocale;
                        // Start time is formatted on a 12-hour clock with an AM/PM marker in the
                        // UI locale, using the default time zone of SimpleDateFormat.
                        final String clock = new SimpleDateFormat("h:mm a", locale).format(new Date(startAt));
                        final boolean overdue;
                        // Overdue here repeats the fallback rule: scheduled, never started and
                        // already past its start.
                        if (status == ParticipantMode.SCHEDULED && selected.getStartedAt() == null && startAt < time) {
                            overdue = true;
                        } else {
                            overdue = false;
                        }
                        final String id = selected.getId();
                        final String subtitle = application.getString(R.string.today_meeting_subtitle, clock,
                                Integer.valueOf(selected.durationMinutes() != null ? selected.durationMinutes() : 0));
                        final String startLabel;
                        if (overdue) {
                            startLabel = application.getString(R.string.today_meeting_overdue);
                        } else if (status == ParticipantMode.IN_PROGRESS) {
                            startLabel = application.getString(R.string.today_next_now);
                        } else {
                            // Minutes truncate toward zero, and the label unit is chosen by range.
                            // For example, 90 minutes 30 seconds ahead gives 90, which reads as 1
                            // hour; 3180 minutes reads as 2 days. Less than a full minute either
                            // side reads as now.
                            final long minutesUntilStart = (startAt - time) / 60_000L;
                            if (minutesUntilStart < 0L) {
                                startLabel = application.getString(R.string.today_meeting_overdue);
                            } else if (minutesUntilStart < 1L) {
                                startLabel = application.getString(R.string.today_next_now);
                            } else if (minutesUntilStart < 60L) {
                                startLabel = application.getString(R.string.today_next_in_minutes,
                                        Integer.valueOf((int) minutesUntilStart));
                            } else if (minutesUntilStart < 1_440L) {
                                startLabel = application.getString(R.string.today_next_in_hours,
                                        Integer.valueOf((int) (minutesUntilStart / 60L)));
                            } else {
                                startLabel = application.getString(R.string.today_next_in_days,
                                        Integer.valueOf((int) (minutesUntilStart / 1_440L)));
                            }
                        }
                        nextMeeting2 = new NextMeetingCard(id, kindTitle, subtitle, startLabel, overdue);
                    } else {
                        nextMeeting2 = null;
                    }
                } while (!flow200.compareAndSet(current, TodayUiState.copy(state, null, null, null, null, null,
                        false, null, nextMeeting2, null, null, null, null, 3967)));
                return Unit.INSTANCE;
            }
            case 3: {
                // A successful load stores the list in selectedMeetingId and marks meetings
                // Loaded. A Throwable only marks them Error, leaving the stored list as it was.
                final Object meetingSnapshot = value;
                ResultKt.throwOnFailure(result);
                final MutableStateFlow flow300 = viewModel.uiStateFlow;
                if (!(meetingSnapshot instanceof Throwable)) {
                    final List snapshotList = (List) meetingSnapshot;
                    viewModel.selectedMeetingId.setValue(snapshotList);
                    Object current;
                    do {
                        current = flow300.getValue();
                    } while (!flow300.compareAndSet(current, TodayUiState.copy((TodayUiState) current, null, null,
                            null, null, null, false, null, null, MeetingsPhase.Loaded, null, null, null, 3839)));
                }
                if (meetingSnapshot instanceof Throwable) {
                    Object current;
                    do {
                        current = flow300.getValue();
                    } while (!flow300.compareAndSet(current, TodayUiState.copy((TodayUiState) current, null, null,
                            null, null, null, false, null, null, MeetingsPhase.Error, null, null, null, 3839)));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final List currentRecords = (List) value;
                ResultKt.throwOnFailure(result);
                // Counts the mistakes whose fixedAt is null. throwCountOverflow throws if the
                // count ever wraps past Integer.MAX_VALUE.
                int newSaved = 0;
                if (!currentRecords.isEmpty()) {
                    for (final Object record : currentRecords) {
                        if (((MistakeEntry) record).fixedAt == null) {
                            newSaved++;
                            if (newSaved < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                }
                // The count is written even when it is 0, so an empty list clears a previous
                // number.
                final MutableStateFlow flow400 = viewModel.uiStateFlow;
                Object current;
                do {
                    current = flow400.getValue();
                } while (!flow400.compareAndSet(current, TodayUiState.copy((TodayUiState) current, null, null, null,
                        null, null, false, null, null, null, null, null, Integer.valueOf(newSaved), 2047)));
                return Unit.INSTANCE;
            }
            case 5: {
                final StarsAwardedDto rewardRequest = (StarsAwardedDto) value;
                ResultKt.throwOnFailure(result);
                final MutableStateFlow flow501 = viewModel.uiStateFlow;
                Object current;
                TodayUiState state;
                Integer optimisticTotal;
                do {
                    current = flow501.getValue();
                    state = (TodayUiState) current;
                    // The server's weekTotal wins when present. Otherwise the awarded amount is
                    // added to the stars shown, so 40 plus 5 gives 45. If nothing is shown yet,
                    // the total stays null.
                    optimisticTotal = rewardRequest.weekTotal;
                    if (optimisticTotal == null) {
                        final Integer it = state.starsThisWeek;
                        optimisticTotal = it != null ? Integer.valueOf(it.intValue() + rewardRequest.amount) : null;
                    }
                } while (!flow501.compareAndSet(current, TodayUiState.copy(state, null, optimisticTotal, null, null,
                        null, false, null, null, null, null, null, null, 4093)));
                // The counter is incremented once per award, after the optimistic stars update.
                // Because every award changes the value, collectors of refreshSignal see each one.
                final MutableStateFlow flow500 = viewModel.refreshSignal;
                final int nextSignal = ((Number) flow500.getValue()).intValue() + 1;
                flow500.setValue(Integer.valueOf(nextSignal));
                return Unit.INSTANCE;
            }
            case 6: {
                final StorylineEvent event = (StorylineEvent) value;
                ResultKt.throwOnFailure(result);
                final MutableStateFlow flow600 = viewModel.isMissionBusy;
                final MutableStateFlow flow601 = viewModel.pendingAction;
                final MutableStateFlow flow602 = viewModel.isRefreshing;
                final MutableStateFlow flow603 = viewModel.selectedRoleId;
                // A role or action selection stores its value and then sets its ready flag.
                // StreamFailed logs the error, and only if loading never reached Ready does it
                // clear currentMission and set loadPhase to Error, so already loaded content stays
                // visible. Any other event throws NoWhenBranchMatchedException.
                if (event instanceof RoleSelected) {
                    flow603.setValue(((RoleSelected) event).role);
                    flow602.setValue(Boolean.TRUE);
                } else if (event instanceof ActionSelected) {
                    flow601.setValue(((ActionSelected) event).action);
                    flow600.setValue(Boolean.TRUE);
                } else {
                    if (!(event instanceof StreamFailed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    final Throwable throwable = ((StreamFailed) event).error;
                    Timber.e(throwable, "Today storyline stream failed");
                    final MutableStateFlow flow604 = viewModel.uiStateFlow;
                    if (((TodayUiState) flow604.getValue()).loadPhase != LoadPhase.Ready) {
                        viewModel.currentMission = null;
                        Object current;
                        do {
                            current = flow604.getValue();
                        } while (!flow604.compareAndSet(current, TodayUiState.copy((TodayUiState) current,
                                LoadPhase.Error, null, null, null, null, false, null, null, null, null, null, null,
                                4090)));
                    }
                }
                // After every event kind, the storyline is re-applied once an action has arrived
                // (isMissionBusy true). When a role event has also been seen (isRefreshing true),
                // needsRolePrompt is set exactly when no role is selected.
                if ((Boolean) flow600.getValue()) {
                    if ((Boolean) flow602.getValue()) {
                        viewModel.needsRolePrompt.setValue(Boolean.valueOf(flow603.getValue() == null));
                    }
                    viewModel.applyStoryline((RoleArc) flow603.getValue(), (Storyline) flow601.getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                final UserProfile userProfile = (UserProfile) value;
                ResultKt.throwOnFailure(result);
                final MutableStateFlow flow700 = viewModel.selectedStorylineId;
                String userId = null;
                // A null profile, a null id or a blank id all store null in selectedStorylineId.
                // The role is copied whenever a profile exists, and null otherwise.
                if (userProfile != null && userProfile.userId != null && !StringsKt.isBlank(userProfile.userId)) {
                    userId = userProfile.userId;
                }
                flow700.setValue(userId);
                viewModel.selectedArcId.setValue(userProfile != null ? userProfile.role : null);
                return Unit.INSTANCE;
            }
        }
    }
}
