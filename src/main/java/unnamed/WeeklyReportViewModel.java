/*
 * Builds the progress-overview screen state in one MutableStateFlow, exposed read-only as state.
 * The constructor seeds an all-loading state, stamps week information from the injected clock,
 * then starts collectors for the user, weekly reports, pronunciation, practice stats, dashboard
 * stats, the ledger, today's deck, meetings and quota. Every writer shown uses a read, copy,
 * compareAndSet loop, so an update that races another re-reads and rebuilds instead of overwriting
 * it. applyDashboardStats turns daily activity into a weekday-aligned grid, and applyLedgerRecords
 * maps ledger entries and counts them. reportJob, statsJob, todayDeckJob and meetingsJob are
 * cancelled before being replaced, so each of those loaders has at most one job launched from
 * here.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase;
import com.fennolor.aimatee.domain.usecase.dashboard.ObserveDashboardStatsUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase;
import com.fennolor.aimatee.domain.usecase.mistake.ObserveMistakeLedgerUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeStatsUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase;
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.weekly.ObserveWeeklyReportUseCase;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class WeeklyReportViewModel extends ViewModel {
    public static final WeeklyReportViewModelCompanion Companion = new WeeklyReportViewModelCompanion();
    /**
     * Job from the latest today-deck launch; loadTodayDeck cancels it before starting another.
     */
    public Job todayDeckJob;
    /**
     * Job from the latest meetings launch; loadMeetings cancels it before starting another.
     */
    public Job meetingsJob;
    public Job refreshJob;
    public boolean refreshing;
    public boolean refreshQueued;
    public final Application application;
    public final ObserveWeeklyReportUseCase observeWeeklyReport;
    public final ObserveCurrentUserUseCase observeCurrentUser;
    public final ObserveDashboardStatsUseCase observeDashboardStats;
    public final ObserveMistakeLedgerUseCase observeMistakeLedger;
    public final SessionRepository reportRepository;
    public final FetchPracticeStatsUseCase fetchPracticeStats;
    public final AuthSession appSettings;
    /**
     * Returns epoch milliseconds as a Number and is read afresh each time a date or timestamp is
     * computed here.
     */
    public final Function0 clock;
    /**
     * Captured once at construction; it decides the first day of the week and every localized
     * label, so later changes to the default locale are not seen.
     */
    public final Locale locale;
    /**
     * Calls TimeZoneUtils.currentTzOffsetMinutes each time it is invoked, not once.
     */
    public final Function0 valueProvider;
    public final FetchTodayDeckUseCase fetchTodayDeck;
    public final ObserveMeetingsUseCase observeMeetings;
    public final ObserveQuotaUseCase observeQuota;
    /**
     * Every writer shown here replaces the whole state through compareAndSet and never mutates it
     * in place.
     */
    public final MutableStateFlow uiState;
    /**
     * Read-only view of uiState for observers.
     */
    public final StateFlow state;
    /** The signed-in user's id ("user" when none), which the report and the ledger are observed for. */
    public final MutableStateFlow pendingAction = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow eventState;
    /**
     * Set to true during construction.
     */
    public boolean initialLoad;
    /**
     * Weekly-report collector; cancelled before a replacement is launched.
     */
    public Job reportJob;
    /**
     * Practice-stats job; cancelled before a replacement is launched.
     */
    public Job statsJob;

    public WeeklyReportViewModel(Application application, ObserveWeeklyReportUseCase observeWeeklyReport,
            ObserveCurrentUserUseCase observeCurrentUser, ObserveDashboardStatsUseCase observeDashboardStats,
            ObserveMistakeLedgerUseCase observeMistakeLedger, SessionRepository reportRepository,
            FetchPracticeStatsUseCase fetchPracticeStats, AuthSession appSettings, Function0 clock,
            FetchTodayDeckUseCase fetchTodayDeck, ObserveMeetingsUseCase observeMeetings,
            ObserveQuotaUseCase observeQuota) {
        super();
        // The locale is read once here rather than on each use.
        Locale locale = Locale.getDefault();
        Function0 valueProvider = () -> TimeZoneUtils.INSTANCE.currentTzOffsetMinutes();
        this.application = application;
        this.observeWeeklyReport = observeWeeklyReport;
        this.observeCurrentUser = observeCurrentUser;
        this.observeDashboardStats = observeDashboardStats;
        this.observeMistakeLedger = observeMistakeLedger;
        this.reportRepository = reportRepository;
        this.fetchPracticeStats = fetchPracticeStats;
        this.appSettings = appSettings;
        this.clock = clock;
        this.locale = locale;
        this.valueProvider = valueProvider;
        this.fetchTodayDeck = fetchTodayDeck;
        this.observeMeetings = observeMeetings;
        this.observeQuota = observeQuota;
        ImmutableList empty;
        // Every load status starts as Loading, and the same empty persistent list is shared by all
        // list fields.
        this.uiState = StateFlowKt.MutableStateFlow(new ProgressOverviewUiState(LoadPhase.Loading, "", null, null,
                false, empty = ExtensionsKt.persistentListOf(), "", "", 0, 0, 0, LoadState.Loading, null, null, 0,
                empty, empty, null, empty, null, null, true, empty, 0, 0, 0, null, DeckSummary.Loading.INSTANCE, null,
                LoadStatus.Loading, empty, null, false, false, null, 0L, true, empty, null, null, null, false));
        // asStateFlow hides the mutable methods, so outside code cannot write the state.
        state = FlowKt.asStateFlow(this.uiState);
        this.eventState = StateFlowKt.MutableStateFlow(null);
        initialLoad = true;
        Object current;
        ProgressOverviewUiState uiStateValue;
        boolean weekJustStarted;
        LocalDate weekStart;
        // The loop re-reads the current state on each pass and retries until compareAndSet
        // succeeds. It writes weekStart, the clock time and weekJustStarted into a copy of the
        // state read in that pass.
        do {
            Object value;
            current = value = this.uiState.getValue();
            uiStateValue = (ProgressOverviewUiState) value;
            DayOfWeek dayOfWeek = Instant.ofEpochMilli(((Number) this.clock.invoke()).longValue())
                    .atZone(ZoneId.systemDefault()).getDayOfWeek();
            // Uses the system zone: a clock reading on a Monday or Sunday gives true, a Tuesday
            // gives false.
            weekJustStarted = dayOfWeek == DayOfWeek.SUNDAY || dayOfWeek == DayOfWeek.MONDAY;
            // previousOrSame keeps today if it already is the locale's first weekday; with a
            // Monday start, a Wednesday gives the Monday two days earlier.
            weekStart = Instant.ofEpochMilli(((Number) this.clock.invoke()).longValue()).atZone(ZoneId.systemDefault())
                    .toLocalDate().with(TemporalAdjusters.previousOrSame(WeekFields.of(this.locale).getFirstDayOfWeek()));
        } while (!this.uiState.compareAndSet(current,
                ProgressOverviewUiState.copy(uiStateValue, null, null, null, null, false, null, null, null, 0, 0, 0,
                null, null, null, 0, null, null, null, null, null, weekStart, false, null, 0, 0, 0, null, null, null,
                null, null, null, false, false, null, ((Number) this.clock.invoke()).longValue(), false, null, null,
                null, null, weekJustStarted, -1048577, 503)));
        Unit unit = Unit.INSTANCE;
        // Observes the current user with Unit as input.
        Flow userFlow = this.observeCurrentUser.invoke(unit);
        Flow transformedUser = WeeklyReportLoadersKt.handledBy(userFlow, this, 2);
        WeeklyReportCoroutine userCollector = new WeeklyReportCoroutine(2, null, this);
        // This job is not stored, so nothing here cancels it; it ends with viewModelScope.
        FlowKt.launchIn(FlowKt.onEach(transformedUser, userCollector), ViewModelKt.getViewModelScope(this));
        Job reportJob = this.reportJob;
        // reportJob is still null during construction, so nothing is cancelled on this first
        // launch.
        if (reportJob != null) {
            reportJob.cancel((java.util.concurrent.CancellationException) null);
        }
        this.reportJob = FlowKt.launchIn(FlowKt.onEach(WeeklyReportLoadersKt.weeklyReports(this), new WeeklyReportCoroutine(1, null, this)), ViewModelKt.getViewModelScope(this));
        // Its return value is not kept.
        WeeklyReportLoadersKt.launchPronunciation(this);
        Job statsJob = this.statsJob;
        if (statsJob != null) {
            statsJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // The returned job is kept so that a later relaunch can cancel it.
        this.statsJob = WeeklyReportLoadersKt.launchPracticeStats(this);
        WeeklyReportLoadersKt.launchDashboardStats(this);
        WeeklyReportLoadersKt.launchLedger(this);
        // Each of these either launches a loader or, if its use case is null, marks that section
        // as unavailable or failed.
        loadTodayDeck();
        loadMeetings();
        ObserveQuotaUseCase quotaUseCase = this.observeQuota;
        // Without a quota use case the constructor ends here and the quota fields keep their
        // initial values; nothing after this step is skipped.
        if (quotaUseCase == null) {
            return;
        }
        Flow quotaFlow = quotaUseCase.invoke(unit);
        WeeklyReportCoroutine quotaCollector = new WeeklyReportCoroutine(0, null, this);
        Flow quotaUpdates = FlowKt.onEach(quotaFlow, quotaCollector);
        // Quota failures are passed to logFailure under this tag.
        FlowKt.launchIn(WeeklyReportLoadersKt.logFailure(quotaUpdates, "ProgressOverview: quota failed"), ViewModelKt.getViewModelScope(this));
    }

    /** Builds the activity heatmap and signal range from new dashboard stats. */
    public static final void applyDashboardStats(WeeklyReportViewModel viewModel, DashboardStats stats) {
        // Identity comparison: only the EMPTY instance itself counts as unavailable, not an equal
        // copy.
        boolean isUnavailable = stats == DashboardStats.EMPTY;
        // Truncates toward zero: a weekDelta of 0.257 becomes 25.
        int clearPercent = (int) (stats.weekDelta * 100.0);
        MutableStateFlow uiState = viewModel.uiState;
        ProgressOverviewUiState current;
        Object value;
        // Retry loop: the new state is rebuilt from the freshest value until compareAndSet wins
        // against concurrent writers.
        do {
            value = uiState.getValue();
            current = (ProgressOverviewUiState) value;
            // When stats are EMPTY and signals already exist, current stays the value just read,
            // so compareAndSet(value, value) leaves the state unchanged.
            if (!isUnavailable || current.activitySignals == null) {
                List days = stats.activityDays;
                // Days present give Ready; missing days keep the old status for EMPTY and give
                // Error otherwise.
                LoadState activityStatus = days != null ? LoadState.Ready
                        : isUnavailable ? current.activityStatus : LoadState.Error;
                // The grid stays null when days are null or empty, even though an empty list still
                // sets Ready.
                GridData grid = null;
                if (days != null) {
                    Locale locale = viewModel.locale;
                    if (!days.isEmpty()) {
                        DayOfWeek firstDayOfWeek = WeekFields.of(locale).getFirstDayOfWeek();
                        // ISO form of today in the system zone; it only matches day dates written
                        // as ISO yyyy-MM-dd.
                        String today = Instant.ofEpochMilli(((Number) viewModel.clock.invoke()).longValue())
                                .atZone(ZoneId.systemDefault()).toLocalDate().toString();
                        ActivityDay firstDay = (ActivityDay) CollectionsKt.firstOrNull(days);
                        // Blank cells needed before the first day so that columns line up with weekdays.
                        int leadingBlanks;
                        // With a Monday start (1) and a first date on Thursday (4), (4-1+7)%7
                        // gives 3 blanks; with a Sunday start (7) and a first date on Monday (1),
                        // (1-7+7)%7 gives 1.
                        if (firstDay != null) {
                            Object parsed;
                            try {
                                parsed = LocalDate.parse(firstDay.date);
                            } catch (Throwable e) {
                                parsed = ResultKt.createFailure(e);
                            }
                            if (parsed instanceof Result.Failure) {
                                parsed = null;
                            }
                            LocalDate firstDate = (LocalDate) parsed;
                            if (firstDate != null) {
                                leadingBlanks = (firstDate.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
                            } else {
                                // An unparsable first date gives no leading blanks.
                                leadingBlanks = 0;
                            }
                        } else {
                            leadingBlanks = 0;
                        }
                        int cellCount = days.size() + leadingBlanks;
                        // Cells are pre-filled with nulls so that set(position) works; any null
                        // left over later becomes a placeholder.
                        ArrayList cells = new ArrayList<>(cellCount);
                        for (int cell = 0; cell < cellCount; cell++) {
                            cells.add(null);
                        }
                        Iterator iterator = days.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // Guards the index counter against integer overflow.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ActivityDay day = (ActivityDay) next;
                            Object parsed;
                            try {
                                parsed = LocalDate.parse(day.date);
                            } catch (Throwable e) {
                                parsed = ResultKt.createFailure(e);
                            }
                            if (parsed instanceof Result.Failure) {
                                parsed = null;
                            }
                            // An unparsable date leaves date null, and the raw string is then used
                            // as the label.
                            LocalDate date = (LocalDate) parsed;
                            // Each entry takes the next cell whatever its date, so gaps between
                            // dates in the list are not filled.
                            int position = leadingBlanks + index;
                            String dateText = day.date;
                            Integer count = day.count;
                            // Heat level: 0 for none, then buckets 1-2, 3-4, 5-7 and 8+; 1 when the count is unknown.
                            int level;
                            if (count != null) {
                                int countValue = count.intValue();
                                if (countValue <= 0) {
                                    level = 0;
                                } else {
                                    // A count of 5 gives level 3 and a count of 8 gives level 4.
                                    level = countValue <= 2 ? 1 : countValue <= 4 ? 2 : countValue <= 7 ? 3 : 4;
                                }
                            } else {
                                level = 1;
                            }
                            boolean isToday = Intrinsics.areEqual(dateText, today);
                            String label;
                            if (date != null) {
                                Object formatted;
                                try {
                                    // Full localized date; if formatting throws, the ISO form is
                                    // used instead.
                                    formatted = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(locale));
                                } catch (Throwable e) {
                                    formatted = ResultKt.createFailure(e);
                                }
                                String fallback = date.toString();
                                if (formatted instanceof Result.Failure) {
                                    formatted = fallback;
                                }
                                label = (String) formatted;
                                if (label == null) {
                                    label = dateText;
                                }
                            } else {
                                label = dateText;
                            }
                            // false marks a real, non-placeholder cell.
                            cells.set(position, new DayData(false, dateText, count, level, isToday, label));
                            index = nextIndex;
                        }
                        // 17 cells give 17%7=3 and so 4 trailing blanks, for 21 cells; 14 cells
                        // give 0.
                        int trailingBlanks = (7 - cells.size() % 7) % 7;
                        ArrayList padding = new ArrayList<>(trailingBlanks);
                        for (int cell = 0; cell < trailingBlanks; cell++) {
                            padding.add(null);
                        }
                        List padded = CollectionsKt.plus((java.util.Collection) cells, (Iterable) padding);
                        int size = padded.size();
                        int fullRows = size / 7;
                        // After padding the size is a multiple of 7, so every row holds exactly
                        // seven cells.
                        int extraRow = size % 7 == 0 ? 0 : 1;
                        ArrayList rows = new ArrayList<>(fullRows + extraRow);
                        // start >= 0 stops the loop if start += 7 overflows.
                        for (int start = 0; start >= 0 && start < size; start += 7) {
                            int remaining = size - start;
                            if (7 <= remaining) {
                                remaining = 7;
                            }
                            int end = remaining + start;
                            List rowView = padded.subList(start, end);
                            ArrayList rowCells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowView, 10));
                            Iterator cellIterator = rowView.iterator();
                            while (cellIterator.hasNext()) {
                                DayData cell = (DayData) cellIterator.next();
                                if (cell == null) {
                                    // Null padding cells become placeholders with an empty date
                                    // and label and level 0.
                                    cell = new DayData(true, "", null, 0, false, "");
                                }
                                rowCells.add(cell);
                            }
                            ImmutableList rowDays = ExtensionsKt.toImmutableList(rowCells);
                            // Rows start with an empty label; month labels are added in the next
                            // pass.
                            rows.add(new WeekRow(rowDays, ""));
                        }
                        ArrayList labeledRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                        int rowIndex = 0;
                        for (Object rowObject : rows) {
                            int nextRowIndex = rowIndex + 1;
                            if (rowIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            WeekRow row = (WeekRow) rowObject;
                            Iterator rowIterator = row.days.iterator();
                            Object found;
                            // Finds the row's first non-placeholder day, or null if the row holds
                            // only placeholders.
                            do {
                                if (!rowIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = rowIterator.next();
                            } while (((DayData) found).placeholder);
                            DayData firstReal = (DayData) found;
                            // The previous row is read from the unlabeled list; only its days are
                            // used, which labeling does not change.
                            WeekRow previousRow = (WeekRow) CollectionsKt.getOrNull(rows, rowIndex - 1);
                            Iterable previousDays;
                            DayData previousFirstReal;
                            if (previousRow != null && (previousDays = previousRow.days) != null) {
                                Iterator previousIterator = previousDays.iterator();
                                Object previousFound;
                                do {
                                    if (!previousIterator.hasNext()) {
                                        previousFound = null;
                                        break;
                                    }
                                    previousFound = previousIterator.next();
                                } while (((DayData) previousFound).placeholder);
                                previousFirstReal = (DayData) previousFound;
                            } else {
                                previousFirstReal = null;
                            }
                            // The first row and every row that starts a new month get a month label.
                            monthLabel: {
                                // Month comparison needs dates of at least seven characters: rows
                                // whose first real day shares the previous row's yyyy-MM prefix
                                // keep an empty label.
                                if (rowIndex != 0) {
                                    if (firstReal == null || previousFirstReal == null) {
                                        break monthLabel;
                                    }
                                    if (firstReal.date.substring(0, 7).equals(previousFirstReal.date.substring(0, 7))) {
                                        break monthLabel;
                                    }
                                }
                                // A row of only placeholders gets no label, even when it is the
                                // first row.
                                if (firstReal != null) {
                                    String firstDate = firstReal.date;
                                    Object monthName;
                                    try {
                                        monthName = LocalDate.parse(firstDate).getMonth().getDisplayName(TextStyle.SHORT, locale);
                                    } catch (Throwable e) {
                                        monthName = ResultKt.createFailure(e);
                                    }
                                    if (monthName instanceof Result.Failure) {
                                        // An unparsable date gives an empty month label rather
                                        // than failing the update.
                                        monthName = "";
                                    }
                                    String label = (String) monthName;
                                    ImmutableList rowDays = row.days;
                                    row = new WeekRow(rowDays, label);
                                }
                            }
                            labeledRows.add(row);
                            rowIndex = nextRowIndex;
                        }
                        ImmutableList weekRows = ExtensionsKt.toImmutableList(labeledRows);
                        // Only every second weekday column gets a label.
                        ArrayList weekdayLabels = new ArrayList<>(7);
                        for (int column = 0; column < 7; column++) {
                            // Only odd columns are labeled: with a Monday start, columns 1, 3 and
                            // 5 give Tuesday, Thursday and Saturday; with a Sunday start, column 1
                            // gives (7+1-1)%7+1, which is Monday.
                            weekdayLabels.add(column % 2 == 1
                                    ? DayOfWeek.of((firstDayOfWeek.getValue() + column - 1) % 7 + 1)
                                    .getDisplayName(TextStyle.SHORT, locale) : "");
                        }
                        ImmutableList weekdays = ExtensionsKt.toImmutableList(weekdayLabels);
                        int activeDays;
                        if (days.isEmpty()) {
                            activeDays = 0;
                        } else {
                            Iterator dayIterator = days.iterator();
                            activeDays = 0;
                            while (dayIterator.hasNext()) {
                                Integer count = ((ActivityDay) dayIterator.next()).count;
                                // A null count counts as active, and only an explicit 0 counts as
                                // inactive; the check guards against count overflow.
                                if ((count == null || count.intValue() != 0) && ++activeDays < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // Counts real days only, not blank cells.
                        int totalDays = days.size();
                        grid = new GridData(weekRows, weekdays, activeDays, totalDays);
                    }
                }
                // EMPTY stats keep the previous activity signals; any other stats replace them
                // with values from the new stats.
                current = ProgressOverviewUiState.copy(current, null, null, null, null, false, null, null, null, 0, 0,
                        clearPercent, activityStatus, grid, null, 0, null, null, null, null, null, null, false, null,
                        0, 0, 0, null, null, null, null, null,
                        isUnavailable ? current.activitySignals
                                : new ActivitySignals(stats.voiceMinutesToday, stats.meetingCountToday, stats.pendingMissions, stats.fluencyCalibrated, stats.lastVoiceCallMillis),
                        false, false, null, 0L, false, null, null, null, null, false, 2147476479, 1023);
            }
        } while (!uiState.compareAndSet(value, current));
    }

    /** Stores the ledger entries and recounts open, resolved and resolved-this-week entries. */
    public static final void applyLedgerRecords(WeeklyReportViewModel viewModel, List records) {
        // Entries are mapped once, outside the retry loop; an entry is fixed exactly when fixedAt
        // is non-null, and that timestamp is kept.
        ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            MistakeEntry record = (MistakeEntry) iterator.next();
            Long resolvedAt = record.fixedAt;
            entries.add(new MistakeRowUi(record.entryId, record.category, record.surface, record.correction, record.count,
                    resolvedAt != null, resolvedAt));
        }
        ImmutableList entryList = ExtensionsKt.toImmutableList(entries);
        MutableStateFlow uiState = viewModel.uiState;
        Object current;
        ProgressOverviewUiState updated;
        int openCount;
        int resolvedCount;
        int resolvedThisWeek;
        // Each pass copies the entries into the latest state, counts from that copy, then
        // compareAndSets the counted copy against the value read at the start; if another writer
        // has changed it, the whole pass repeats.
        do {
            Object value;
            current = value = uiState.getValue();
            // The counts below read the mistakes list from this fresh copy.
            updated = ProgressOverviewUiState.copy((ProgressOverviewUiState) value, null, null, null, null, false, null,
                    null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, entryList, 0,
                    0, 0, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null, null,
                    false, -73400321, 1023);
            ZoneId zone = ZoneId.systemDefault();
            // The week start is counted from Sunday: Monday (1) goes back 1 day, Saturday (6) goes
            // back 6, and Sunday (7%7=0) stays on the same day.
            LocalDate today = Instant.ofEpochMilli(((Number) viewModel.clock.invoke()).longValue()).atZone(zone).toLocalDate();
            // Start of the current week, counted from Sunday.
            long weekStartMillis = today.minusDays(today.getDayOfWeek().getValue() % 7).atStartOfDay(zone).toInstant()
                    .toEpochMilli();
            ImmutableList ledger = updated.mistakes;
            // An empty ledger skips iteration, and each count is zero.
            if (ledger != null && ledger.isEmpty()) {
                openCount = 0;
            } else {
                Iterator entryIterator = ledger.iterator();
                openCount = 0;
                while (entryIterator.hasNext()) {
                    // Counts entries that are not fixed.
                    if (!((MistakeRowUi) entryIterator.next()).isFixed && ++openCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            if (ledger != null && ledger.isEmpty()) {
                resolvedCount = 0;
            } else {
                Iterator entryIterator = ledger.iterator();
                resolvedCount = 0;
                while (entryIterator.hasNext()) {
                    // Counts fixed entries of any date.
                    if (((MistakeRowUi) entryIterator.next()).isFixed && ++resolvedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            if (ledger != null && ledger.isEmpty()) {
                resolvedThisWeek = 0;
            } else {
                Iterator entryIterator = ledger.iterator();
                resolvedThisWeek = 0;
                while (entryIterator.hasNext()) {
                    MistakeRowUi entry = (MistakeRowUi) entryIterator.next();
                    if (entry.isFixed) {
                        Long resolvedAt = entry.fixedAtMs;
                        // A fixed entry with no timestamp is treated as time 0, so it counts as
                        // resolved this week only if weekStartMillis is not positive.
                        if ((resolvedAt != null ? resolvedAt.longValue() : 0L) >= weekStartMillis && ++resolvedThisWeek < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
        } while (!uiState.compareAndSet(current,
                ProgressOverviewUiState.copy(updated, null, null, null, null, false, null, null, null, 0, 0, 0, null,
                null, null, 0, null, null, null, null, null, null, false, null, openCount, resolvedCount,
                resolvedThisWeek, null, null, null, null, null, null, false, false, null, 0L, false, null, null, null,
                null, false, -58720257, 1023)));
    }

    public final void loadMeetings() {
        ObserveMeetingsUseCase observeMeetings = this.observeMeetings;
        // With no meetings use case, the state gets LoadStatus.Failed and no job is launched.
        if (observeMeetings == null) {
            MutableStateFlow uiState;
            Object value;
            // The loop reads the latest value on each pass until compareAndSet succeeds.
            do {
                uiState = this.uiState;
            } while (!uiState.compareAndSet(value = uiState.getValue(),
                    ProgressOverviewUiState.copy((ProgressOverviewUiState) value, null, null, null, null, false, null,
                    null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, null, 0, 0,
                    0, null, null, null, LoadStatus.Failed, null, null, false, false, null, 0L, false, null,
                    null, null, null, false, -536870913, 1023)));
            return;
        }
        Job meetingsJob = this.meetingsJob;
        // Cancels the earlier collector so that only the newest one writes meeting data.
        if (meetingsJob != null) {
            meetingsJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // The new job is stored so that the next call can cancel it.
        this.meetingsJob = WeeklyReportLoadersKt.launchMeetings(this, observeMeetings);
    }

    public final void loadTodayDeck() {
        FetchTodayDeckUseCase fetchTodayDeck = this.fetchTodayDeck;
        // With no deck use case, the state gets DeckSummary.Unavailable and no job is launched.
        if (fetchTodayDeck == null) {
            MutableStateFlow uiState;
            Object value;
            do {
                uiState = this.uiState;
            } while (!uiState.compareAndSet(value = uiState.getValue(),
                    ProgressOverviewUiState.copy((ProgressOverviewUiState) value, null, null, null, null, false, null,
                    null, null, 0, 0, 0, null, null, null, 0, null, null, null, null, null, null, false, null, 0, 0,
                    0, null, DeckSummary.Unavailable.INSTANCE, null, null, null, null, false, false, null, 0L, false, null,
                    null, null, null, false, -134217729, 1023)));
            return;
        }
        Job todayDeckJob = this.todayDeckJob;
        // Cancels the earlier loader so that a stale result cannot overwrite a newer one.
        if (todayDeckJob != null) {
            todayDeckJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // The new job is stored so that the next call can cancel it.
        this.todayDeckJob = WeeklyReportLoadersKt.launchTodayDeck(this, fetchTodayDeck);
    }
}
