/*
 * Runs a meeting calendar screen and its scheduling sheet, keeping everything the screen shows in
 * one MutableStateFlow of MeetingCalendarState that each public method changes through update.
 * Meetings arrive through refreshTrigger, which re-subscribes to observeMeetings for the current
 * user's id whenever refresh bumps it. Each list is cached, split into today, upcoming and past
 * rows by fillSections, and completed meetings awaiting review go to syncReviewDrives. Quota,
 * crew, goal presets, the current user and launcher requests each feed the same state from their
 * own coroutine in viewModelScope. Scheduling and deleting call their use cases and end with
 * refresh and refreshQuota, and navigator's value serves as the current time in milliseconds for
 * every time comparison.
 */
package unnamed

import android.app.Application
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.MeetingExitGuard
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.meeting.DeleteMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingGoalPresetsUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingReviewUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SuggestMeetingGoalsUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.Level2 as Persona

/**
 * Every nullable constructor dependency is optional: the feature it backs is skipped when it is
 * null, through the ?. and ?: return guards below.
 */
class MeetingCalendarViewModel(
    val application: Application,
    private val observeMeetings: ObserveMeetingsUseCase,
    private val scheduleMeeting: ScheduleMeetingUseCase,
    private val deleteMeeting: DeleteMeetingUseCase,
    observeQuota: ObserveQuotaUseCase,
    private val refreshQuota: RefreshQuotaUseCase,
    private val fetchCrew: FetchCrewUseCase,
    launcher: MeetingScheduleLauncher?,
    private val fetchMeetingReview: FetchMeetingReviewUseCase?,
    private val exitGuard: MeetingExitGuard?,
    private val navigator: () -> Long,
    private val fetchGoalPresets: FetchMeetingGoalPresetsUseCase?,
    private val suggestGoals: SuggestMeetingGoalsUseCase?,
    observeCurrentUser: ObserveCurrentUserUseCase?
) : ViewModel() {

    private var refreshJob: Job? = null

    /**
     * Written by the current-user collector and read by the meetings flow; its userId, or an empty
     * string when null, picks whose meetings observeMeetings loads.
     */
    @Volatile
    private var userProfile: UserProfile? = null
    /**
     * The last list from observeMeetings, which meetingTitle and isEnded search by id.
     */
    private var meetings: List<MeetingItem> = emptyList()
    /**
     * Maps a crew member's agentId to its persona; toCalendarItem looks a meeting's personaKey up
     * here first.
     */
    private var ownerByKey: Map<String, Persona> = emptyMap()
    /**
     * Each new value restarts the meetings subscription in init. A StateFlow skips equal values,
     * so refresh keeps this strictly increasing.
     */
    private val refreshTrigger = MutableStateFlow(0L)
    private var reviewJob: Job? = null

    /**
     * Ids of completed meetings whose review status is null or PENDING, rebuilt by every
     * fillSections call.
     */
    @Volatile
    private var pendingReviewIds: List<String> = emptyList()
    /**
     * Every id ever handed to the review drive. It only grows, so a pending set that was already
     * fully requested is not driven again.
     */
    private var requestedReviewIds: Set<String> = emptySet()

    @Volatile
    private var lastRefreshMillis = 0L

    /**
     * Starts in the loading state, with every list empty and no sheet, message or delete pending.
     */
    private val _uiState = MutableStateFlow(
        MeetingCalendarState(
            isLoading = true,
            remainingQuota = 0,
            todayMeetings = persistentListOf(),
            upcomingMeetings = persistentListOf(),
            pastMeetings = persistentListOf(),
            isRefreshing = false,
            isScheduleSheetVisible = false,
            availableKinds = persistentListOf(),
            meetingType = null,
            selectedCrew = persistentListOf(),
            note = "",
            customSetupDraft = CustomSetupDraft(),
            goalPresets = null,
            customWarnMessage = null,
            goalSuggestions = GoalSuggestionState(),
            crew = persistentListOf(),
            interviewSetup = TaskState(),
            isScheduling = false,
            viewMode = CalendarViewMode.DEFAULT,
            pendingDeleteId = null,
            errorMessage = null,
            infoMessage = null
        )
    )

    /**
     * Stops collecting five seconds after the last subscriber leaves, and the Long.MAX_VALUE
     * replay expiry keeps the last state for the next subscriber.
     */
    val calendarState: StateFlow<MeetingCalendarState> =
        _uiState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            _uiState.value
        )

    init {
        // flatMapLatest cancels the previous observeMeetings collection on each trigger, so only
        // the newest subscription reaches fillSections.
        refreshTrigger
            .flatMapLatest {
                observeMeetings(userProfile?.userId.orEmpty())
                    .catch { e ->
                        Timber.e(e, "MeetingCalendarViewModel: meetings load failed")
                        // A load failure ends both spinners and shows the generic error. The catch
                        // completes only this inner flow, and the next trigger starts a fresh one.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isRefreshing = false,
                                errorMessage = application.getString(R.string.meeting_active_error_generic)
                            )
                        }
                    }
            }
            .onEach { items ->
                meetings = items as List<MeetingItem>
                fillSections(meetings)
                _uiState.update { it.copy(isLoading = false) }
            }
            .launchIn(viewModelScope)
        // Remaining quota is cap minus used, floored at zero, so cap 5 with 7 used gives 0. A null
        // quota keeps the previous number, and errors are swallowed so the flow just ends.
        observeQuota(Unit)
            .catch { }
            .onEach { quota -> _uiState.update { it.copy(remainingQuota = quota?.let { q -> (q.meetingsCap - q.meetingsUsed).coerceAtLeast(0) } ?: it.remainingQuota) } }
            .launchIn(viewModelScope)
        // Asks for fresh quota once, when the ViewModel starts.
        viewModelScope.launch { refreshQuota(Unit) }
        fetchGoalPresets?.let { useCase ->
            viewModelScope.launch { fetchGoalPresetsFor(useCase) }
        }
        // Refreshes only when the user id changes, including the first user arriving after null,
        // so the meetings reload for that user.
        observeCurrentUser?.invoke(Unit)?.let { userFlow ->
            userFlow
                .onEach { user ->
                    val previousId = userProfile?.userId
                    userProfile = user as UserProfile?
                    if (userProfile?.userId != previousId) refresh()
                }
                .catch { }
                .launchIn(viewModelScope)
        }
        // On success the persona map is filled before refresh, so the rebuilt rows use the crew's
        // personas. On failure the map stays empty and crew stays unset.
        viewModelScope.launch {
            fetchCrew(Unit).onSuccess { members ->
                ownerByKey = members.associate { it.agentId to it.persona }
                refresh()
                _uiState.update { it.copy(crew = members.toImmutableList()) }
            }
        }
        // Each launch request opens the sheet, preselected with the request's kind name.
        launcher?.requests?.let { requests ->
            requests
                .onEach { meetingType -> applyFilter(meetingType.kindSuggestion) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Fetches reviews one at a time for the ids that are pending when the loop starts. A failure
     * is logged and the loop moves on to the next id.
     */
    private suspend fun driveAllReviews() {
        val fetchReview = fetchMeetingReview ?: return
        for (targetId in pendingReviewIds) {
            fetchReview(targetId).exceptionOrNull()?.let { err ->
                Timber.e(err, "MeetingCalendarViewModel: review drive failed for $targetId")
            }
        }
    }

    private suspend fun fetchGoalPresetsFor(useCase: FetchMeetingGoalPresetsUseCase) {
        useCase(Unit).onSuccess { presets ->
            _uiState.update { it.copy(goalPresets = presets) }
        }
    }

    /**
     * Builds the default interview position from the user's role, capped at 500 characters; with
     * no profile it is an empty TaskState. The when has no else branch, so adding a UserRole will
     * not compile until it gets a string.
     */
    fun defaultInterviewPosition(): TaskState {
        val profile = userProfile ?: return TaskState()
        val app = application
        val resId = when (profile.role) {
            UserRole.DEV -> R.string.meeting_interview_default_position_dev
            UserRole.DESIGNER -> R.string.meeting_interview_default_position_designer
            UserRole.PM -> R.string.meeting_interview_default_position_pm
            UserRole.SALES -> R.string.meeting_interview_default_position_sales
            UserRole.MARKETING -> R.string.meeting_interview_default_position_marketing
        }
        return TaskState(position = app.getString(resId).take(500))
    }

    /**
     * Opens the scheduling sheet. The kind name is matched case-insensitively against MeetingKind,
     * so "interview" picks INTERVIEW. A null or unmatched name keeps the sheet's current kind, or
     * else uses SPRINT_PLANNING.
     */
    fun applyFilter(s: String?) {
        // CUSTOM cannot be preselected; it falls back like an unknown name
        val parsed = s?.let { v ->
            MeetingKind.values().firstOrNull { it.name == v.uppercase(Locale.ROOT) }
        }?.takeIf { it != MeetingKind.CUSTOM }
        refreshJob?.cancel()
        _uiState.update { st ->
            var customList = st.selectedCrew
            // An empty selection is prefilled with the first three crew members.
            if (customList.isEmpty()) {
                customList = st.crew.take(3).toImmutableList()
            }
            val resolved = parsed ?: st.meetingType ?: MeetingKind.SPRINT_PLANNING

            val allKinds = MeetingKind.values().toList().toImmutableList()
            // An interview takes at most three members, the same limit toggleCrew applies.
            if (resolved == MeetingKind.INTERVIEW) {
                customList = customList.take(3).toImmutableList()
            }

            // Every opening clears the note, the custom draft, the warning and the suggestions,
            // and an interview gets the role's default position.
            st.copy(
                isScheduleSheetVisible = true,
                availableKinds = allKinds,
                meetingType = resolved,
                selectedCrew = customList,
                note = "",
                customSetupDraft = CustomSetupDraft(),
                customWarnMessage = null,
                goalSuggestions = GoalSuggestionState(),
                interviewSetup = if (resolved == MeetingKind.INTERVIEW) defaultInterviewPosition() else TaskState()
            )
        }
        // Presets are fetched again only while goalPresets is still null, that is, when the
        // start-up fetch failed or has not yet finished.
        if (_uiState.value.goalPresets == null) {
            fetchGoalPresets?.let { useCase ->
                viewModelScope.launch { fetchGoalPresetsFor(useCase) }
            }
        }
    }

    fun setMeetingType(kind: MeetingKind) {
        // The check is repeated inside update because update may run its lambda again against a
        // newer state.
        if (_uiState.value.meetingType == kind) return
        refreshJob?.cancel()
        _uiState.update { st ->
            if (st.meetingType == kind) return@update st
            // Switching to an interview trims the crew to three and fills a blank position from
            // the role, keeping the rest of the interview setup. goalSuggestions is reset, which
            // also makes requestGoalSuggestions drop an answer meant for the old kind.
            val nextList = if (kind == MeetingKind.INTERVIEW) {
                st.selectedCrew.take(3).toImmutableList()
            } else st.selectedCrew
            val setup = if (kind == MeetingKind.INTERVIEW && st.interviewSetup.position.isBlank()) {
                st.interviewSetup.copy(position = defaultInterviewPosition().position)
            } else st.interviewSetup
            st.copy(
                meetingType = kind,
                selectedCrew = nextList,
                customWarnMessage = null,
                goalSuggestions = GoalSuggestionState(),
                interviewSetup = setup
            )
        }
    }

    /**
     * Writes the sheet's note, cut to its first 500 characters.
     */
    fun setErrorMessage(s: String) {
        val safe = s.take(500)
        _uiState.update { st ->
            val suggestions = st.goalSuggestions
            // Keep the suggested goals but drop the previous pick
            val keptResult = suggestions.result?.let { GoalSuggestionResult(it.goals, null) }
            st.copy(
                note = safe,
                goalSuggestions = suggestions.copy(result = keptResult, selectedGoal = null)
            )
        }
    }

    /**
     * Starts one review drive when some pending ids have not been requested yet, and cancels any
     * running drive when nothing is pending. For example, pending {a,b} drives a and b, a later
     * {a,b} is skipped, and {a,b,c} drives all three. While a drive is running, new ids wait for
     * the next call.
     */
    fun syncReviewDrives() {
        val targetIds = pendingReviewIds.toSet()
        if (targetIds.isEmpty()) {
            reviewJob?.cancel()
            reviewJob = null
            return
        }
        if (reviewJob?.isActive == true || requestedReviewIds.containsAll(targetIds)) {
            return
        }
        requestedReviewIds += targetIds
        reviewJob = viewModelScope.launch { driveAllReviews() }
    }

    /**
     * Builds one calendar row from a meeting. now is the single instant fillSections uses for the
     * whole list, so every row is compared against the same time.
     */
    fun toCalendarItem(ev: MeetingItem, section: CalendarSection, now: Long): GridItem {
        val startMillis = ev.startMillis
        val status = ev.status
        // Whole minutes until the start, truncated toward zero: 90 seconds ahead gives 1, and 90
        // seconds past gives -1.
        val minutesUntil = ((startMillis - now) / 60_000).toInt()
        // A row is urgent only in the Today section, from five minutes before the start up to the
        // start minute.
        val urgent = section == CalendarSection.Today && minutesUntil in 0..5

        var responseCount = ev.attendeeCount

        // Without an attendee count, the per-attendee counts are summed and capped at three, so
        // counts [2,2] give 3.
        if (responseCount <= 0) {
            responseCount = minOf(ev.attendeeCounts.sum(), 3)
        }

        // Uses the first configured locale, or the JVM default when that list is empty.
        val locale = application.resources.configuration.locales
            .let { it.takeIf { l -> !l.isEmpty } }
            ?.get(0) ?: Locale.getDefault()
        val date = Date(startMillis)

        // Past rows show the month abbreviation and the others the weekday abbreviation, both
        // uppercased in that locale.
        val monthStr = SimpleDateFormat(if (section == CalendarSection.Past) "MMM" else "EEE", locale)
            .format(date).uppercase(locale)
        val dayStr = SimpleDateFormat("d", locale).format(date)
        // The time follows the device's 12- or 24-hour setting.
        val timeStr = DateFormat.getTimeFormat(application).format(date)

        // The persona comes from the crew map, else from the enum constant whose name matches
        // personaKey ignoring case, else SARAH.
        val persona = ownerByKey.getOrElse(ev.personaKey) {
            Persona.values().firstOrNull { it.name.equals(ev.personaKey, ignoreCase = true) }
                ?: Persona.SARAH
        }

        // A scheduled meeting with no recorded start counts as overdue once its start time has
        // passed.
        val isOverdue = status == ParticipantMode.SCHEDULED && ev.startedAt == null

        // Calendar-day difference in the device's time zone
        fun daysBetween(fromMillis: Long, toMillis: Long): Int {
            // Shifting each instant by its own offset turns it into a local day number, so
            // daylight-saving changes are respected. At UTC+2, 23:30 and 00:30 the next night are
            // one day apart, though only an hour passes between them.
            val tz = TimeZone.getDefault()
            val fromOff = tz.getOffset(fromMillis)
            val toOff = tz.getOffset(toMillis)
            val fromDay = Math.floorDiv(fromMillis + fromOff, DAY_MS)
            val toDay = Math.floorDiv(toMillis + toOff, DAY_MS)
            return (toDay - fromDay).toInt()
        }

        // In Today, a past start shows overdue when overdue. Anything else up to five minutes
        // ahead, including a past start that is not overdue, shows join now. Under an hour shows
        // minutes, and longer shows whole hours, so 150 minutes reads as 2.
        val relativeTime = if (section == CalendarSection.Today) {
            when {
                minutesUntil < 0 && isOverdue -> application.getString(R.string.meeting_calendar_rel_overdue)
                minutesUntil <= 5 -> application.getString(R.string.meeting_calendar_rel_join_now)
                minutesUntil < 60 -> application.getString(R.string.meeting_calendar_rel_in_min, minutesUntil)
                else -> application.getString(R.string.meeting_calendar_rel_in_hour, minutesUntil / 60)
            }
        } else if (section == CalendarSection.Upcoming) {
            // Counts whole days of elapsed time, not calendar days: 30 hours gives 1 and reads
            // tomorrow, while 50 hours gives 2 and reads in 2 days.
            val dayDiff = minutesUntil / 60 / 24
            when {
                dayDiff <= 1 -> application.getString(R.string.meeting_calendar_rel_tomorrow)
                else -> application.getString(R.string.meeting_calendar_rel_in_days, dayDiff)
            }
        } else {
            // Past rows count calendar days in the local zone, so yesterday evening reads one day
            // ago even when it was under 24 hours back.
            val daysAgo = daysBetween(startMillis, now)
            when {
                daysAgo <= 0 -> application.getString(R.string.meeting_calendar_rel_today)
                else -> application.getString(R.string.meeting_calendar_rel_days_ago, daysAgo)
            }
        }

        // The label is empty when the meeting has no duration.
        val durationLabel = ev.durationMinutes()?.let { dur ->
            application.getString(R.string.meeting_calendar_duration_min, dur)
        } ?: ""

        // Only failed and canceled meetings get an outcome label.
        val outcomeLabel = when (status) {
            ParticipantMode.FAILED -> application.getString(R.string.meeting_calendar_outcome_failed)
            ParticipantMode.CANCELED -> application.getString(R.string.meeting_calendar_outcome_canceled)
            else -> null
        }

        return GridItem(
            ev.id,
            ev.kind,
            application.getString(MeetingKindLabels.getMeetingKindLabel(ev.kind)),
            persona,
            monthStr,
            dayStr,
            timeStr,
            relativeTime,
            durationLabel,
            section,
            responseCount,
            urgent,
            outcomeLabel
        )
    }


    /** Until then a row's long-press (delete) is ignored: the grace [MeetingExitGuard] gives after a meeting is left. */
    private var graceEndMillis = 0L

    /**
     * This runs after graceEndMillis's own initializer because init blocks and property
     * initializers run in declaration order; placed above that declaration, the 0L would overwrite
     * this value. With no guard, the grace ends now.
     */
    init {
        graceEndMillis = navigator() + (exitGuard?.consumeGraceMs() ?: 0L)
    }

    /**
     * Splits the meetings into the calendar's sections: scheduled ones under a day away and
     * in-progress ones are today's, scheduled ones further out upcoming, ended ones past. Completed
     * meetings whose review is pending are handed to the review drive.
     */
    private fun fillSections(items: List<MeetingItem>) {
        // A null review status also counts as pending, and the match on PENDING ignores case.
        pendingReviewIds = items
            .filter { it.status == ParticipantMode.COMPLETED && (it.reviewStatus == null || it.reviewStatus.equals("PENDING", true)) }
            .map { it.id }
        _uiState.update { st ->
            val now = navigator()
            val today = items.filter {
                // Because && binds tighter than ||, Today holds scheduled meetings that start less
                // than a day from now, including those already past their start, plus any
                // in-progress meeting. Statuses outside the three filters get no row.
                it.status == ParticipantMode.SCHEDULED && it.startMillis - now < DAY_MS || it.status == ParticipantMode.IN_PROGRESS
            }
            // A start a day or more ahead is upcoming: now plus 86_400_000 lands here, and one
            // millisecond less lands in Today.
            val upcoming = items.filter { it.status == ParticipantMode.SCHEDULED && it.startMillis - now >= DAY_MS }
            // Past rows are listed newest first, while the other sections run earliest first.
            val past = items.filter {
                it.status == ParticipantMode.COMPLETED || it.status == ParticipantMode.FAILED || it.status == ParticipantMode.CANCELED
            }
            st.copy(
                isLoading = false,
                isRefreshing = false,
                todayMeetings = today.sortedBy { it.startMillis }.map { toCalendarItem(it, CalendarSection.Today, now) }.toImmutableList(),
                upcomingMeetings = upcoming.sortedBy { it.startMillis }.map { toCalendarItem(it, CalendarSection.Upcoming, now) }.toImmutableList(),
                pastMeetings = past.sortedByDescending { it.startMillis }.map { toCalendarItem(it, CalendarSection.Past, now) }.toImmutableList(),
            )
        }
        // Hands the pending ids computed above to the review drive.
        syncReviewDrives()
    }

    /** Reloads the meetings from the server. */
    fun refresh() {
        // isRefreshing is cleared again by fillSections or by the load failure handler.
        _uiState.update { it.copy(isRefreshing = true) }
        // Taking the larger of now and the last value plus one keeps the trigger increasing, even
        // for two calls in the same millisecond or when the clock goes back. For example, value
        // 1000 at now 1000 becomes 1001.
        refreshTrigger.value = maxOf(navigator(), refreshTrigger.value + 1)
    }

    /** The meeting's title, or its kind's label when it has none. */
    fun meetingTitle(id: String): String {
        // An unknown id gives an empty title.
        val meeting = meetings.firstOrNull { it.id == id } ?: return ""
        return meeting.title.ifBlank { application.getString(MeetingKindLabels.getMeetingKindLabel(meeting.kind)) }
    }

    /** Whether the meeting has ended (its row opens the result rather than the lobby). */
    fun isEnded(id: String): Boolean = meetings.firstOrNull { it.id == id }?.status.let {
        // An unknown id has a null status and so counts as not ended.
        it == ParticipantMode.COMPLETED || it == ParticipantMode.FAILED || it == ParticipantMode.CANCELED
    }

    /**
     * Passes no kind name, so the sheet keeps its current kind or falls back to SPRINT_PLANNING.
     */
    fun openScheduleSheet() = applyFilter(null)

    fun dismissScheduleSheet() {
        // Also clears the warning and the quota-blocked kind.
        _uiState.update { it.copy(isScheduleSheetVisible = false, customWarnMessage = null, quotaBlockedKind = null) }
    }

    /** Types into the sheet's text field: the interview's position, else the note (the sprint goal or the purpose). */
    fun setSubtitle(text: String) {
        // An interview goes through withSubtitle, which caps the position at 500 characters; every
        // other kind writes the note through setErrorMessage.
        if (_uiState.value.meetingType == MeetingKind.INTERVIEW) {
            _uiState.update { withSubtitle(it, text).copy(customWarnMessage = null) }
        } else {
            setErrorMessage(text)
            _uiState.update { it.copy(customWarnMessage = null) }
        }
    }

    /** Adds or removes a crew member; an interview takes at most three, other meetings four. */
    fun toggleCrew(member: CrewMember) {
        _uiState.update { st ->
            val chosen = st.selectedCrew
            // Membership is checked by agentId. At the limit an add is ignored, but a removal
            // always goes through.
            val next = if (chosen.any { it.agentId == member.agentId }) {
                chosen.filter { it.agentId != member.agentId }
            } else if (chosen.size < if (st.meetingType == MeetingKind.INTERVIEW) 3 else 4) {
                chosen + member
            } else chosen
            st.copy(selectedCrew = next.toImmutableList())
        }
    }

    fun pickSlot(index: Int) {
        // The index is clamped to the slot table, so -1 becomes 0 and 7 becomes 2, the one-day
        // slot.
        _uiState.update { it.copy(slotIndex = index.coerceIn(0, SLOT_OFFSETS_MIN.lastIndex)) }
    }

    /** Picks a goal for the meeting, or drops it when it is already picked. */
    fun pickGoal(goal: String) {
        _uiState.update { st ->
            val picked = st.goalSuggestions.selectedGoal
            st.copy(goalSuggestions = st.goalSuggestions.copy(selectedGoal = if (picked == goal) null else goal))
        }
    }

    /** The goals the sheet offers: the last suggestions, else the presets of the meeting's kind. */
    fun offeredGoals(st: MeetingCalendarState): List<String> =
        st.goalSuggestions.result?.goals ?: st.meetingType?.let { st.goalPresets?.goals?.get(it) }.orEmpty()

    /**
     * Asks for goal suggestions for the sheet's kind, with its text as the context and the goals
     * already shown to avoid. The answer is applied only while the same kind is still waiting for it.
     */
    fun requestGoalSuggestions() {
        // Does nothing without the use case, without a kind, or while a request is already in
        // flight.
        val useCase = suggestGoals ?: return
        val st = _uiState.value
        val kind = st.meetingType ?: return
        if (st.goalSuggestions.isLoading) return
        // Interviews send the position as the context, and other kinds send the note.
        val context = if (kind == MeetingKind.INTERVIEW) st.interviewSetup.position else st.note
        val avoid = offeredGoals(st)
        _uiState.update { it.copy(goalSuggestions = it.goalSuggestions.copy(isLoading = true, status = null)) }
        viewModelScope.launch {
            val result = useCase(SuggestMeetingGoalsUseCase.Input(kind, context, GoalTone.STANDARD, avoid))
            // An answer that arrives after the kind changed, or after loading was cleared, leaves
            // the state untouched.
            _uiState.update { cur ->
                if (cur.meetingType != kind || !cur.goalSuggestions.isLoading) return@update cur
                // Success keeps at most the presets' default goal count, or five without presets.
                // Failure keeps the old goals and sets a status.
                result.fold(
                    onSuccess = { goals ->
                        val max = cur.goalPresets?.defaultGoalCount ?: 5
                        cur.copy(goalSuggestions = GoalSuggestionState(GoalSuggestionResult(goals.take(max), null), null))
                    },
                    onFailure = { error ->
                        Timber.e(error, "MeetingCalendarViewModel: goal suggest failed")
                        val status = when {
                            // A quota refusal locks suggestions and a Ktor HTTP 429 marks rate
                            // limiting; any other error is a plain failure.
                            error is MeetingQuotaException -> GoalSuggestStatus.LOCKED
                            (error as? io.ktor.client.plugins.ClientRequestException)?.response?.status?.value == 429 -> GoalSuggestStatus.RATE_LIMITED
                            else -> GoalSuggestStatus.FAILED
                        }
                        cur.copy(goalSuggestions = cur.goalSuggestions.copy(isLoading = false, status = status))
                    },
                )
            }
        }
    }

    /**
     * Schedules the sheet's meeting. A plan or quota refusal keeps the sheet open with the
     * server's message and the upgrade offer.
     */
    fun scheduleDraft() {
        val st = _uiState.value
        val kind = st.meetingType ?: return
        // A second tap while scheduling is ignored.
        if (st.isScheduling) return
        _uiState.update { it.copy(isScheduling = true, customWarnMessage = null, errorMessage = null, quotaBlockedKind = null) }
        val draft = st.customSetupDraft
        // Built from the snapshot read before the flag was set. Slot 1 starts sixty minutes out,
        // at now plus 3_600_000 ms, and goals hold the one picked goal or none.
        val input = ScheduleMeetingUseCase.Input(
            kind = kind,
            scheduledFor = navigator() + SLOT_OFFSETS_MIN[st.slotIndex] * 60_000L,
            agentIds = st.selectedCrew.map { it.agentId },
            purpose = st.note.trim(),
            goals = listOfNotNull(st.goalSuggestions.selectedGoal).map { MeetingGoalDraft(it, null) },
            interview = if (kind == MeetingKind.INTERVIEW) {
                // The interview also receives the trimmed note. Both interview and custom kinds
                // take difficulty and memory from the custom draft.
                InterviewSetup(st.interviewSetup.position.trim(), st.note.trim(), draft.difficulty, draft.useMemory)
            } else null,
            custom = if (kind == MeetingKind.CUSTOM) CustomSetup(draft.difficulty, draft.useMemory) else null,
        )
        viewModelScope.launch {
            scheduleMeeting(input)
                .onSuccess {
                    // Success closes the sheet, then reloads the meetings and the quota.
                    _uiState.update { it.copy(isScheduling = false, isScheduleSheetVisible = false) }
                    refresh()
                    refreshQuota(Unit)
                }
                .onFailure { error ->
                    Timber.e(error, "MeetingCalendarViewModel: schedule failed")
                    // A quota refusal shows the server's message and records the kind for the
                    // upgrade offer. Any other failure shows the generic error and no blocked
                    // kind.
                    _uiState.update {
                        it.copy(
                            isScheduling = false,
                            errorMessage = (error as? MeetingQuotaException)?.info?.message
                                ?: application.getString(R.string.meeting_active_error_generic),
                            quotaBlockedKind = kind.takeIf { error is MeetingQuotaException },
                        )
                    }
                }
        }
    }

    /** A row's delete request; ignored inside the grace after a meeting was left. */
    fun requestDelete(id: String) {
        // For example, a 3000 ms grace granted at 10_000 ends at 13_000, so a long-press at 12_000
        // is dropped.
        if (navigator() < graceEndMillis) {
            Timber.i("MeetingCalendarViewModel: ignoring row long-press inside the post-meeting grace")
            return
        }
        _uiState.update { it.copy(pendingDeleteId = id) }
    }

    fun cancelDelete() {
        _uiState.update { it.copy(pendingDeleteId = null) }
    }

    fun confirmDelete() {
        // The pending id is cleared before the call, so a repeated confirm stops at this null
        // check.
        val id = _uiState.value.pendingDeleteId ?: return
        _uiState.update { it.copy(pendingDeleteId = null) }
        viewModelScope.launch {
            deleteMeeting(id)
                .onSuccess {
                    refresh()
                    refreshQuota(Unit)
                }
                .onFailure { error ->
                    Timber.e(error, "MeetingCalendarViewModel: delete failed for $id")
                    // No refresh runs on failure, so the row stays in the list.
                    _uiState.update { it.copy(errorMessage = application.getString(R.string.meeting_active_error_generic)) }
                }
        }
    }

    fun clearMessages() {
        _uiState.update { it.copy(errorMessage = null, infoMessage = null) }
    }

    companion object {
        private const val DAY_MS = 86_400_000L

        /** When a new meeting starts, in minutes from now: the sheet's time choices. */
        @JvmField
        val SLOT_OFFSETS_MIN = intArrayOf(15, 60, 24 * 60)

        /**
         * Caps the text at 500 characters. Only interview and sprint planning change the state;
         * every other kind returns it as is.
         */
        fun withSubtitle(state: MeetingCalendarState, text: String): MeetingCalendarState = when (state.meetingType) {
            MeetingKind.INTERVIEW -> state.copy(
                interviewSetup = state.interviewSetup.copy(
                    position = text.take(500)
                )
            )

            MeetingKind.SPRINT_PLANNING -> state.copy(
                note = text.take(500)
            )

            else -> state
        }
    }

}
