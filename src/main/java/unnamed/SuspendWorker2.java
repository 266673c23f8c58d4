/*
 * One suspend lambda class serving three MeetingCalendarViewModel jobs, chosen by caseIndex: 0
 * takes a meeting list, 1 a QuotaState, and any other value a UserProfile. invoke builds a fresh
 * worker for the same case with the argument stored as input and runs its invokeSuspend at once.
 * Each case rethrows a failed result before doing any work. Cases 0 and 1 replace uiState through
 * a compareAndSet retry loop, so a concurrent update makes the whole derivation run again against
 * the newer state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SuspendWorker2 extends SuspendLambda2 implements BinaryFunction {
    /**
     * Any value other than 0 or 1 falls to the UserProfile branch in all three switches.
     */
    public final int caseIndex;
    public final MeetingCalendarViewModel viewModel;
    public Object input;

    public SuspendWorker2(MeetingCalendarViewModel viewModel, CoroutineContinuation completion, int caseIndex) {
        // Arity 2: the argument value plus the completion continuation.
        super(2, completion);

        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        // Each case copies viewModel and caseIndex into a new instance and sets input there,
        // leaving this instance untouched.
        switch(this.caseIndex) {
            case 0: {
                SuspendWorker2 worker = new SuspendWorker2(this.viewModel, completion, 0);
                worker.input = value;
                return worker;
            }
            case 1: {
                SuspendWorker2 worker = new SuspendWorker2(this.viewModel, completion, 1);
                worker.input = value;
                return worker;
            }
            default: {
                SuspendWorker2 worker = new SuspendWorker2(this.viewModel, completion, 2);
                worker.input = value;
                return worker;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch(this.caseIndex) {
            // The casts check that the argument fits the case and throw ClassCastException if it
            // does not. invokeSuspend's result is discarded and UnitValue is always returned.
            case 0: {
                ((SuspendWorker2)this.create(((List)value), ((CoroutineContinuation)completion))).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ((SuspendWorker2)this.create(((QuotaState)value), ((CoroutineContinuation)completion))).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            default: {
                ((SuspendWorker2)this.create(((UserProfile)value), ((CoroutineContinuation)completion))).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.caseIndex) {
            case 0: {
                ParticipantMode scheduled = ParticipantMode.SCHEDULED;
                ParticipantMode completed = ParticipantMode.COMPLETED;
                Iterable meetings = (List)this.input;
                ComposeWorkUtils.throwIfFailed(result);
                MeetingCalendarViewModel viewModel = this.viewModel;
                ArrayList pending = new ArrayList();
                for (Object item : meetings) {
                    MeetingItem meeting = (MeetingItem)item;
                    // Pending reviews are completed meetings whose reviewStatus is null or equals
                    // PENDING ignoring case. Their ids are stored before uiState changes.
                    if(meeting.status == completed && (meeting.reviewStatus == null || (meeting.reviewStatus.equalsIgnoreCase("PENDING")))) {
                        pending.add(item);
                    }
                }

                // The ids list is pre-sized from the pending list through sizeOrDefault, with 10
                // as the fallback.
                ArrayList pendingIds = new ArrayList(CollectionUtil.sizeOrDefault(pending, 10));
                for (MeetingItem meeting : (ArrayList<MeetingItem>) pending) {
                    pendingIds.add(meeting.id);
                }

                viewModel.pendingReviewIds = pendingIds;
                MeetingCalendarViewModel model = this.viewModel;
                StateCell uiState = model.uiState;
                Object current;
                ExpandState state;
                int upcomingCount;
                FrozenSet today;
                FrozenSet thisWeek;
                ArrayList pastItems;
                do {
                    current = uiState.getValue();
                    state = (ExpandState)current;
                    // The current time is read again on every attempt, so a retried update buckets
                    // meetings against a fresh clock.
                    long now = ((Number)model.navigator.invoke()).longValue();
                    // 86400000 ms is one day
                    ArrayList todayMeetings = new ArrayList();
                    for (Object item : meetings) {
                        MeetingItem meeting = (MeetingItem)item;
                        ParticipantMode status = meeting.status;
                        // Today holds in-progress meetings and scheduled ones starting less than a
                        // day from now, including already-past starts. With now = 0, a start of
                        // 3,600,000 lands here and 90,000,000 goes to this week.
                        if(status == scheduled && meeting.startsAt - now < 86400000L || status == ParticipantMode.IN_PROGRESS) {
                            todayMeetings.add(item);
                        }
                    }

                    ArrayList weekMeetings = new ArrayList();
                    for (Object item : meetings) {
                        MeetingItem meeting = (MeetingItem)item;
                        // This week is every scheduled meeting starting one day or more after now,
                        // however far ahead.
                        if(meeting.status == scheduled && meeting.startsAt - now >= 86400000L) {
                            weekMeetings.add(item);
                        }
                    }

                    ArrayList pastMeetings = new ArrayList();
                    for (Object item : meetings) {
                        ParticipantMode status = ((MeetingItem)item).status;
                        // Past holds completed, failed and canceled meetings; other statuses are
                        // left out of all three groups.
                        if(status == completed || status == ParticipantMode.FAILED || status == ParticipantMode.CANCELED) {
                            pastMeetings.add(item);
                        }
                    }

                    int todaySize = todayMeetings.size();
                    // The upcoming count is the today and this-week totals before conversion to
                    // sets.
                    upcomingCount = weekMeetings.size() + todaySize;
                    ArrayList todayItems = new ArrayList(CollectionUtil.sizeOrDefault(todayMeetings, 10));
                    for (MeetingItem meeting : (ArrayList<MeetingItem>) todayMeetings) {
                        todayItems.add(model.toCalendarItem(meeting, CalendarSection.Today, now));
                    }

                    today = CollectionsUtils.toSet(todayItems);
                    ArrayList weekItems = new ArrayList(CollectionUtil.sizeOrDefault(weekMeetings, 10));
                    for (MeetingItem meeting : (ArrayList<MeetingItem>) weekMeetings) {
                        weekItems.add(model.toCalendarItem(meeting, CalendarSection.ThisWeek, now));
                    }

                    thisWeek = CollectionsUtils.toSet(weekItems);
                    pastItems = new ArrayList(CollectionUtil.sizeOrDefault(pastMeetings, 10));
                    for (MeetingItem meeting : (ArrayList<MeetingItem>) pastMeetings) {
                        pastItems.add(model.toCalendarItem(meeting, CalendarSection.Past, now));
                    }
                } while (!uiState.compareAndSet(current, ExpandState.copy$default(state, upcomingCount, today, thisWeek, CollectionsUtils.toSet(pastItems), false, false, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0x3FFFE0)));

                // Review syncing runs only after the new state has been published.
                this.viewModel.syncReviewDrives();
                return UnitValue.INSTANCE;
            }
            case 1: {
                QuotaState quota = (QuotaState)this.input;
                ComposeWorkUtils.throwIfFailed(result);
                StateCell uiState = this.viewModel.uiState;
                Object current;
                ExpandState state;
                PositionPolicy policy;
                do {
                    current = uiState.getValue();
                    state = (ExpandState)current;
                    QuotaSource tier = quota.tier;
                    QuotaFeatures features = quota.features;
                    int meetingsCap = quota.meetingsCap;
                    // The CAREER tier always gets the shared CareerPositionPolicy. Otherwise
                    // resolvePlan picks the free or paid policy, built from the exact usage, the
                    // cap and features.limit, which is null when features is null.
                    if (tier == QuotaSource.CAREER) {
                        policy = CareerPositionPolicy.INSTANCE;
                    } else {
                        QuotaMode plan = quota.resolvePlan();
                        double used = quota.meetingsUsedExact;
                        policy = plan == QuotaMode.FREE
                                ? new FreeInterviewPolicy(used, meetingsCap, (features == null ? null : features.limit))
                                : new PaidInterviewPolicy(used, meetingsCap, (features == null ? null : features.limit));
                    }
                } while (!uiState.compareAndSet(current, ExpandState.copy$default(state, 0, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, false, policy, null, null, null, 0x3BFFFF)));
                return UnitValue.INSTANCE;
            }
            default: {
                UserProfile profile = (UserProfile)this.input;
                ComposeWorkUtils.throwIfFailed(result);
                // The profile is only stored on the view model; uiState is not touched in this
                // case.
                this.viewModel.interviewConfig = profile;
                return UnitValue.INSTANCE;
            }
        }
    }
}
