/*
 * Holds the practice hub screen state in a MutableStateFlow and hands out a read-only view of it
 * through stateHolder. The constructor null-checks its dependencies, seeds a Loading state, starts
 * a hub load and a quota refresh. When both the user id and the device id are blank, it also
 * starts a cached load, the loaders in startLoading and a wait on the ready bus. State writes in
 * this class retry compareAndSet on a fresh copy until it succeeds. Static helpers turn deck
 * snapshots and day summaries into QuotaLimits, week strips, day rows and item rows, using the
 * injected clock, the system zone offset and the default locale.
 */
package unnamed;

import android.app.Application;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.core.navigation.PracticeReadyBus;
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDecksUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeStatsUseCase;
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase;
import com.fennolor.aimatee.domain.usecase.practice.LoadCachedPracticeHubUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAnswerUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardGradeUseCase;
import com.fennolor.aimatee.domain.usecase.practice.SuspendPracticeItemUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import timber.log.Timber;

public final class PracticeHubViewModel extends ViewModel {
    public static final long[] RETRY_DELAYS_MS;
    /**
     * Shared singleton returned by getCompanion and created once in the static block.
     */
    private static final PracticeHubCompanion companion;
    public final Application app;
    public final FetchPracticeCardsUseCase fetchCardsUseCase;
    public final SubmitFlashcardGradeUseCase submitFlashcardGradeUseCase;
    public final SubmitClozeAnswerUseCase submitClozeAnswerUseCase;
    public final SuspendPracticeItemUseCase suspendPracticeItemUseCase;
    public final RefreshQuotaUseCase refreshQuotaUseCase;
    public final CreateTodayDeckUseCase createTodayDeckUseCase;
    public final FetchPracticeDecksUseCase fetchPracticeDecksUseCase;
    public final FetchPracticeStatsUseCase fetchPracticeStatsUseCase;
    public final FetchTodayDeckUseCase fetchTodayDeckUseCase;
    public final AuthSession authSession;
    public final String userId;
    public final String deviceId;
    /**
     * Injected clock that returns epoch milliseconds as a Number; todayDateString reads it
     * together with zoneOffsetMinutes, so a fixed value here fixes the computed day.
     */
    public final Function0 nowMillis;
    public final Function0 zoneOffsetMinutes;
    public final Locale locale;
    /**
     * Tracks the coroutine started by the latest showError call; each new call cancels the old one
     * first.
     */
    public Job messageJob;
    /**
     * Job of the today-deck loader started by startLoading; while it is active, further
     * startLoading calls return without doing anything.
     */
    public Job loadJob;
    /**
     * Coroutine that re-reads the today deck; handleTodayDeck cancels and replaces it.
     */
    public Job todayDeckJob;
    /**
     * Single source of UI state; every write in this class is a compareAndSet retry loop over a
     * copy of the current value, and stateHolder is the read-only view handed out.
     */
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;
    /**
     * Captured at construction; logTiming measures elapsed milliseconds from here.
     */
    public final long startTimeNanos;
    /**
     * Last non-null dailyLimitResetsAt seen by mapToState, reused for snapshots that carry none.
     */
    public Long lastKnownLimit;
    public Long lastKnownTotal;
    /**
     * Both start at 0; mapToState uses defaultDailyLimit in place of a non-positive daily limit,
     * and fallbackLimit in place of a non-positive cap in the cap-reached case.
     */
    public int defaultDailyLimit;
    public int fallbackLimit;
    /**
     * Set to FREE in the constructor and copied unchanged into each QuotaLimits built by
     * mapToState.
     */
    public QuotaSource subscriptionTier;
    public boolean initialized;
    /**
     * One-shot gate for clearPendingFlag and showNoMoreNotice. Each acts only while it is true and
     * clears it when it does, so once either acts the other does nothing until the flag is set
     * again.
     */
    public boolean awaitingFirstLoad;
    public boolean reloadPending;

    public PracticeHubViewModel(final Application app, final FetchPracticeCardsUseCase fetchCardsUseCase, final SubmitFlashcardGradeUseCase submitFlashcardGradeUseCase, final SubmitClozeAnswerUseCase submitClozeAnswerUseCase, final SuspendPracticeItemUseCase suspendPracticeItemUseCase, final RefreshQuotaUseCase refreshQuotaUseCase, final CreateTodayDeckUseCase createTodayDeckUseCase, final FetchPracticeDecksUseCase fetchPracticeDecksUseCase, final FetchPracticeStatsUseCase fetchPracticeStatsUseCase, final AuthSession authSession, final LoadCachedPracticeHubUseCase loadCachedUseCase, final FetchTodayDeckUseCase fetchTodayDeckUseCase, final PracticeReadyBus readyBus, final String userId, final String deviceId, final Function0 nowMillis) {
        super();
        // Recomputed on each call from the current instant, so a daylight-saving change shifts the
        // result; seconds are divided by 60 with truncation toward zero, so an offset of -5430
        // seconds gives -90.
        final Function0 zoneOffsetMinutes = () -> java.time.ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds() / 60;
        final Locale locale = Locale.getDefault();
        // The getClass calls are null checks that throw before any field is assigned.
        // fetchTodayDeckUseCase, loadCachedUseCase, readyBus and nowMillis are not checked, and
        // the first three are tested for null later.
        locale.getClass();
        app.getClass();
        fetchCardsUseCase.getClass();
        submitFlashcardGradeUseCase.getClass();
        submitClozeAnswerUseCase.getClass();
        suspendPracticeItemUseCase.getClass();
        refreshQuotaUseCase.getClass();
        createTodayDeckUseCase.getClass();
        fetchPracticeDecksUseCase.getClass();
        fetchPracticeStatsUseCase.getClass();
        authSession.getClass();
        userId.getClass();
        deviceId.getClass();
        this.app = app;
        this.fetchCardsUseCase = fetchCardsUseCase;
        this.submitFlashcardGradeUseCase = submitFlashcardGradeUseCase;
        this.submitClozeAnswerUseCase = submitClozeAnswerUseCase;
        this.suspendPracticeItemUseCase = suspendPracticeItemUseCase;
        this.refreshQuotaUseCase = refreshQuotaUseCase;
        this.createTodayDeckUseCase = createTodayDeckUseCase;
        this.fetchPracticeDecksUseCase = fetchPracticeDecksUseCase;
        this.fetchPracticeStatsUseCase = fetchPracticeStatsUseCase;
        this.authSession = authSession;
        this.fetchTodayDeckUseCase = fetchTodayDeckUseCase;
        this.userId = userId;
        this.deviceId = deviceId;
        this.zoneOffsetMinutes = zoneOffsetMinutes;
        this.nowMillis = nowMillis;
        this.locale = locale;
        ImmutableList emptyList;
        // Starts in the Loading phase, with one empty persistent list reused for all three list
        // slots and with userId and deviceId copied into the state.
        this.stateFlow = StateFlowKt.MutableStateFlow(new PracticeUiState(LoadPhase.Loading, emptyList = ExtensionsKt.persistentListOf(), null, 0, 0, userId, deviceId, emptyList, 0, null, emptyList, false, false, false, false, null, null, null, null, null, null));
        this.stateHolder = FlowKt.asStateFlow(this.stateFlow);
        this.initialized = true;
        this.subscriptionTier = QuotaSource.FREE;
        this.startTimeNanos = System.nanoTime();
        // The initial state is Loading with empty rows, so ensureLoaded does not return early: it
        // rewrites the phase and launches loadHub.
        this.ensureLoaded();
        // The quota refresh runs for every instance, whatever the configuration check below
        // decides.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeQuotaRefreshCoroutine(this, null, 0));
        // isConfigured is false only when both ids are blank, so the cached load and startLoading
        // run only in that case.
        if (!this.isConfigured()) {
            if (loadCachedUseCase != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeHubCacheLoad(this, loadCachedUseCase));
            }
            this.startLoading();
        }
        // The ready-bus wait needs the same blank-ids condition and also a non-null bus.
        if (!this.isConfigured() && readyBus != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeHubReadyWait(readyBus, this));
        }
    }

    public final void ensureLoaded() {
        final MutableStateFlow stateFlow = this.stateFlow;
        final LoadPhase current = ((PracticeUiState) stateFlow.getValue()).loadPhase;
        final LoadPhase loading = LoadPhase.Loading;
        // Skips the restart only when a load is already in progress and rows are already present;
        // an empty Loading state, as right after construction, still goes on to launch loadHub.
        if (current == loading && !((PracticeUiState) stateFlow.getValue()).rows.isEmpty()) {
            return;
        }
        Object value;
        // Rereads and recopies the state until compareAndSet succeeds, so a write made by another
        // coroutine in between is not lost; the copy sets the phase to Loading.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                PracticeUiState.copy((PracticeUiState) value, loading, null, null, 0, 0, null, 0, null, null, false, false, false, null, null, null,
                null, null, null, 1966078))) {}
        this.loadHub();
    }

    public final void loadHub() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeCardsLoader(this, null));
    }

    /**
     * True when either id has non-whitespace text; for example, an empty userId with deviceId "d1"
     * counts as configured.
     */
    public final boolean isConfigured() {
        return !StringsKt.isBlank(this.userId) || !StringsKt.isBlank(this.deviceId);
    }

    public final void startLoading() {
        final Job loadJob = this.loadJob;
        // Only the today-deck loader is tracked; the history refresher and the background load
        // launched below are not, so a call after loadJob finishes starts all three again.
        if (loadJob != null && loadJob.isActive()) {
            return;
        }
        MutableStateFlow stateFlow;
        Object value;
        do {
            stateFlow = this.stateFlow;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                PracticeUiState.copy((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, false, null, null, null,
                null, null, null, 262143)));
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TodayDeckLoader(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeHubHistoryRefresher(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeHubBackgroundLoad(this, null));
    }

    public final void showError(final String message) {
        MutableStateFlow stateFlow;
        Object value;
        // Stores the message in the state through the same compareAndSet retry loop, before the
        // follow-up job is restarted.
        do {
            stateFlow = this.stateFlow;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                PracticeUiState.copy((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, false, message, null, null,
                null, null, null, 2064383)));
        // Cancelling the previous job before launching keeps only the latest call's coroutine in
        // messageJob; the launch passes 1 as the third argument where the constructor passes 0.
        final Job messageJob = this.messageJob;
        if (messageJob != null) {
            messageJob.cancel(null);
        }
        this.messageJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PracticeQuotaRefreshCoroutine(this, null, 1));
    }

    /**
     * Rebuilds the list in order, replacing only entries flagged isToday with
     * PracticeLabels.labelWith(quotaLimits, label) and passing the others through as the same
     * objects.
     */
    public static ImmutableList applyBankLabels(final List days, final QuotaLimits quotaLimits) {
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
        for (PracticeWeekDay practiceWeekDay : (Iterable<PracticeWeekDay>) days) {
            if (practiceWeekDay.isToday) {
                practiceWeekDay = PracticeLabels.labelWith(quotaLimits, practiceWeekDay.label);
            }
            list.add(practiceWeekDay);
        }
        return ExtensionsKt.toImmutableList(list);
    }

    /**
     * Reports the card to the session as an event, then swaps the card's new row into the state
     * and recounts pending rows in one atomic write.
     */
    public static final void applyItemUpdate(final PracticeHubViewModel practiceHubViewModel, final PracticeCardData practiceCardData) {
        final AuthSession authSession = practiceHubViewModel.authSession;
        final CardType type = practiceCardData.type;
        final String cardId = practiceCardData.cardId;
        final String cardType = type.name();
        final String skill = practiceCardData.skill.name();
        final PracticeResult result = practiceCardData.result;
        ClozeResult clozeResult;
        Boolean correct;
        // Only cloze results report correctness in the event; every other result kind, or no
        // result, sends null.
        if (result != null && (clozeResult = result.cloze) != null) {
            correct = clozeResult.correct;
        } else {
            correct = null;
        }
        final PracticeEvent event = new PracticeEvent(cardType, skill, correct, null, 24);
        ((EventBus) authSession).track(event);
        // Both conversions depend only on the card, so they are built once outside the retry loop.
        final PracticeSourceItem toDeck = PracticeLabels.toDeck(practiceCardData);
        final PracticeItemUi itemUi = toItemUi(practiceCardData);
        final MutableStateFlow stateFlow = practiceHubViewModel.stateFlow;
        Object value;
        PracticeUiState practiceUiState;
        PracticeSourceItem openItem;
        ImmutableList items;
        int pendingCount;
        // Each retry starts from a fresh read, so the row swap and the pending count are always
        // computed from the value that compareAndSet replaces.
        do {
            value = stateFlow.getValue();
            practiceUiState = (PracticeUiState) value;
            final Iterable currentItems = practiceUiState.rows;
            // If the replay card has the updated id, it is swapped for the fresh toDeck value;
            // otherwise it is kept as is, including null.
            openItem = practiceUiState.replayCard;
            final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentItems, 10));
            for (PracticeItemUi item : (Iterable<PracticeItemUi>) currentItems) {
                // Every row whose id matches is replaced, not only the first; an id absent from
                // the rows leaves the content unchanged.
                if (Intrinsics.areEqual(item.id, cardId)) {
                    item = itemUi;
                }
                list.add(item);
            }
            items = ExtensionsKt.toImmutableList(list);
            // Counts rows still showing PendingAnswer; for example, three rows with two pending,
            // after one of those is updated to a finished answer, give 1.
            pendingCount = 0;
            if (!items.isEmpty()) {
                final Iterator iterator = items.listIterator(0);
                while (iterator.hasNext()) {
                    // A count that passes Integer.MAX_VALUE wraps negative, which is what triggers
                    // throwCountOverflow.
                    if (((PracticeItemUi) iterator.next()).answer instanceof PendingAnswer && ++pendingCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        } while (!stateFlow.compareAndSet(value,
                PracticeUiState.copy(practiceUiState, null, items, pendingCount, 0, 0, null, 0, null, null, false, false, false, null,
                Intrinsics.areEqual(openItem != null ? openItem.getId() : null, cardId) ? toDeck : openItem, null, null, null, null, 2031609)));
    }

    public static final ImmutableList buildWeekDays(final PracticeHubViewModel practiceHubViewModel, final List list, final String today, final QuotaLimits quotaLimits) {
        final Locale locale = practiceHubViewModel.locale;
        final int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
        // Indexes deck summaries by deckDate, with a later duplicate overwriting an earlier one;
        // the map starts at capacity 16, or at the list size if that is larger.
        final LinkedHashMap byDate = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            byDate.put(((PracticeDeckSummary) next).deckDate, next);
        }
        Object parsed;
        // An unparsable today string yields an empty week instead of an exception; LocalDate.parse
        // expects the ISO yyyy-MM-dd form.
        try {
            parsed = LocalDate.parse(today);
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        final LocalDate todayDate = (LocalDate) (parsed instanceof Result.Failure ? null : parsed);
        ImmutableList weekDays;
        if (todayDate == null) {
            weekDays = ExtensionsKt.persistentListOf();
        } else {
            // Steps back to the locale's first day of the week, or stays put if today is that day;
            // with a Monday-first locale and today a Wednesday, the seven days run Monday through
            // Sunday with today at index 2.
            final LocalDate weekStart = todayDate.with(TemporalAdjusters.previousOrSame(WeekFields.of(locale).getFirstDayOfWeek()));
            final ArrayList days = new ArrayList<>(7);
            for (int offset = 0; offset < 7; offset++) {
                final LocalDate day = weekStart.plusDays(offset);
                final String isoDate = day.format(DateTimeFormatter.ISO_LOCAL_DATE);
                final String displayName = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale);
                PracticeWeekDay practiceWeekDay;
                // Today gets the quota-based label when limits are known, otherwise a plain today
                // entry with zero counts.
                if (day.equals(todayDate)) {
                    if (quotaLimits != null) {
                        displayName.getClass();
                        practiceWeekDay = PracticeLabels.labelWith(quotaLimits, displayName);
                    } else {
                        practiceWeekDay = new PracticeWeekDay(Objects.requireNonNull(isoDate), Objects.requireNonNull(displayName), true, 0, 0, false,
                                0, 0, 448);
                    }
                } else if (day.isAfter(todayDate)) {
                    // Future days always show zero progress.
                    practiceWeekDay = new PracticeWeekDay(Objects.requireNonNull(isoDate), Objects.requireNonNull(displayName), false, 0, 0, false, 0,
                            0, 704);
                } else {
                    // Past days take done, total and complete from the summary found by ISO date
                    // string, or zeros and false when none exists, so deckDate must be in that
                    // same ISO form to match.
                    final PracticeDeckSummary entry = (PracticeDeckSummary) byDate.get(isoDate);
                    practiceWeekDay = new PracticeWeekDay(Objects.requireNonNull(isoDate), Objects.requireNonNull(displayName), false,
                            entry != null ? entry.done : 0, entry != null ? entry.total : 0, entry != null ? entry.complete : false, 0, 0, 960);
                }
                days.add(practiceWeekDay);
            }
            weekDays = ExtensionsKt.toImmutableList(days);
        }
        return weekDays;
    }

    public static final PracticeHubCompanion getCompanion() {
        return PracticeHubViewModel.companion;
    }

    public static final void logTiming(final PracticeHubViewModel practiceHubViewModel, final String milestone) {
        // Integer division truncates, so 1999999 ns of elapsed time logs as 1 ms.
        Timber.d("PracticeHub timing: %s after %d ms", milestone, (System.nanoTime() - practiceHubViewModel.startTimeNanos) / 1000000L);
    }

    public static final void clearPendingFlag(final PracticeHubViewModel practiceHubViewModel, final QuotaLimits quotaLimits) {
        // Acts only while awaitingFirstLoad is set, no session can start under the limits and
        // availableCount is positive; the flag is cleared before the state write, so this runs
        // once per setting.
        if (practiceHubViewModel.awaitingFirstLoad && !quotaLimits.canStartSession() && quotaLimits.availableCount > 0) {
            practiceHubViewModel.awaitingFirstLoad = false;
            final MutableStateFlow stateFlow = practiceHubViewModel.stateFlow;
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    PracticeUiState.copy((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, true, null, null,
                    null, null, null, null, 2084863))) {}
        }
    }

    public static final void showNoMoreNotice(final PracticeHubViewModel practiceHubViewModel) {
        if (!practiceHubViewModel.awaitingFirstLoad) {
            return;
        }
        // Clearing the gate before the state update makes a second call return at the top.
        practiceHubViewModel.awaitingFirstLoad = false;
        final MutableStateFlow stateFlow = practiceHubViewModel.stateFlow;
        Object value;
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                PracticeUiState.copy((PracticeUiState) value, null, null, null, 0, 0, null, 0, null, null, false, false, false, null, null, null,
                null, null, null, 2093055))) {}
        // Shows a localized notice through showError, which also replaces messageJob.
        final String notice = practiceHubViewModel.app.getString(R.string.meta_deck_more_none_notice);
        notice.getClass();
        practiceHubViewModel.showError(notice);
    }

    /**
     * Builds the display row for one past day from its summary: a long label, a short label, the
     * copied counts, score and cards, and an attempts list.
     */
    public static final PracticeDayRow toDeckUi(final PracticeHubViewModel practiceHubViewModel, final PracticeDeckSummary deckDayEntry, final String today) {
        final Locale locale = practiceHubViewModel.locale;
        final String date = deckDayEntry.deckDate;
        final Iterable sessions = deckDayEntry.attempts;
        Object parsed;
        try {
            parsed = LocalDate.parse(date);
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        final LocalDate entryDate = (LocalDate) (parsed instanceof Result.Failure ? null : parsed);
        String label;
        if (entryDate != null) {
            Object parsedToday;
            try {
                parsedToday = LocalDate.parse(today);
            } catch (Throwable e) {
                parsedToday = new Result.Failure(e);
            }
            final LocalDate todayDate = (LocalDate) (parsedToday instanceof Result.Failure ? null : parsedToday);
            if (todayDate != null) {
                // Only the day directly before today gets the yesterday string; every other date,
                // today included, uses the EEE d MMM pattern, and the raw deckDate is kept if
                // either date fails to parse.
                if (entryDate.equals(todayDate.minusDays(1L))) {
                    label = practiceHubViewModel.app.getString(R.string.meta_practice_yesterday);
                    label.getClass();
                } else {
                    label = entryDate.format(DateTimeFormatter.ofPattern("EEE d MMM", locale));
                    label.getClass();
                }
            } else {
                label = date;
            }
        } else {
            label = date;
        }
        // The short label uses d MMM and falls back to the raw deckDate when parsing or formatting
        // fails.
        String shortLabel = deckDayEntry.deckDate;
        Object shortValue = shortLabel;
        Object parsedAgain;
        try {
            parsedAgain = LocalDate.parse(shortLabel);
        } catch (Throwable e) {
            parsedAgain = new Result.Failure(e);
        }
        final LocalDate sameDate = (LocalDate) (parsedAgain instanceof Result.Failure ? null : parsedAgain);
        if (sameDate != null) {
            Object formatted;
            try {
                formatted = sameDate.format(DateTimeFormatter.ofPattern("d MMM", locale));
            } catch (Throwable e) {
                formatted = new Result.Failure(e);
            }
            if (!(formatted instanceof Result.Failure)) {
                shortValue = formatted;
            }
            shortLabel = (String) shortValue;
        }
        final int completedCount = deckDayEntry.done;
        final int totalCount = deckDayEntry.total;
        final Integer score = deckDayEntry.avgScore;
        final int xp = deckDayEntry.xp;
        final boolean done = deckDayEntry.complete;
        final ImmutableList cards = deckDayEntry.cardResults;
        ImmutableList attempts;
        // Without session records, a summary with done above 0 becomes one attempt numbered 1,
        // using the summary's score, done count and completion and a timestamp of 0; done 0 gives
        // no attempts.
        if (((List) sessions).isEmpty()) {
            final int count = deckDayEntry.done;
            if (count > 0) {
                final PracticeDeckAttemptUi[] single = new PracticeDeckAttemptUi[1];
                single[0] = new PracticeDeckAttemptUi(1, deckDayEntry.avgScore, count, deckDayEntry.complete, 0L);
                attempts = ExtensionsKt.persistentListOf(single);
            } else {
                attempts = ExtensionsKt.persistentListOf();
            }
        } else {
            // Sessions with nothing done are dropped and the rest are sorted by attemptNo
            // ascending; for example, attempts 3, 1 (with done 0) and 2 give rows for 2 then 3.
            final ArrayList played = new ArrayList<>();
            for (Object session : sessions) {
                if (((PracticeDeckSession) session).done > 0) {
                    played.add(session);
                }
            }
            final Iterable sorted = CollectionsKt.sortedWith(played, (Comparator<PracticeDeckSession>) (a, b) -> Integer.compare(a.attemptNo, b.attemptNo));
            final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
            for (PracticeDeckSession practiceDeckSession : (Iterable<PracticeDeckSession>) sorted) {
                final int attempt = practiceDeckSession.attemptNo;
                final Integer sessionScore = practiceDeckSession.avgScore;
                final int sessionCount = practiceDeckSession.done;
                final boolean sessionDone = practiceDeckSession.complete;
                final String completedAt = practiceDeckSession.completedAt;
                Long millis;
                // completedAt is read as an ISO instant; a null or unparsable value becomes
                // timestamp 0.
                if (completedAt != null) {
                    Object parsedInstant;
                    try {
                        parsedInstant = Instant.parse(completedAt).toEpochMilli();
                    } catch (Throwable e) {
                        parsedInstant = new Result.Failure(e);
                    }
                    if (parsedInstant instanceof Result.Failure) {
                        parsedInstant = null;
                    }
                    millis = (Long) parsedInstant;
                } else {
                    millis = null;
                }
                final long timestamp = millis != null ? millis.longValue() : 0L;
                list.add(new PracticeDeckAttemptUi(attempt, sessionScore, sessionCount, sessionDone, timestamp));
            }
            attempts = ExtensionsKt.toImmutableList(list);
        }
        return new PracticeDayRow(date, label, shortLabel, completedCount, totalCount, score, xp, done, cards, attempts);
    }

    public static final String todayDateString(final PracticeHubViewModel practiceHubViewModel) {
        // Shifts the injected epoch time by the zone offset, as minutes times 60 seconds, and
        // formats the local date as ISO yyyy-MM-dd; for example, 330 minutes becomes 19800
        // seconds, and ZoneOffset.ofTotalSeconds throws beyond 18 hours.
        final String today = LocalDate.ofInstant(Instant.ofEpochMilli(((Number) practiceHubViewModel.nowMillis.invoke()).longValue()),
                ZoneOffset.ofTotalSeconds(((Number) practiceHubViewModel.zoneOffsetMinutes.invoke()).intValue() * 60))
                .format(DateTimeFormatter.ISO_LOCAL_DATE);
        today.getClass();
        return today;
    }

    public final void handleTodayDeck(final DeckSnapshot deckSnapshot) {
        final FetchTodayDeckUseCase fetchTodayDeckUseCase = this.fetchTodayDeckUseCase;
        // Without a FetchTodayDeckUseCase nothing happens. With one, any earlier re-read is
        // cancelled on every call, and a new one starts only while the snapshot is still
        // generating, so a finished snapshot just stops the old job.
        if (fetchTodayDeckUseCase != null) {
            final Job todayDeckJob = this.todayDeckJob;
            if (todayDeckJob != null) {
                todayDeckJob.cancel(null);
            }
            if (deckSnapshot.generating) {
                this.todayDeckJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersonalCardsRereadContinuation(fetchTodayDeckUseCase, this, null));
            }
        }
    }

    public final QuotaLimits mapToState(final DeckSnapshot deckSnapshot) {
        final Number resetAt = deckSnapshot.dailyLimitResetsAt;
        final String reason = deckSnapshot.reason;
        int dailyLimit = deckSnapshot.cap;
        final boolean unlimited = deckSnapshot.unlimited;
        final List cards = deckSnapshot.cards;
        // A non-null reset time is remembered, so effectiveResetAt falls back to the last one seen
        // when a later snapshot omits it.
        if (resetAt != null) {
            this.lastKnownLimit = resetAt.longValue();
        }
        final Long snapshotResetAt = deckSnapshot.dailyLimitResetsAt;
        final Long effectiveResetAt = snapshotResetAt == null ? this.lastKnownLimit : snapshotResetAt;
        // Cap-reached path: no cards, reason cap_reached and not unlimited return limits with zero
        // progress and no card data.
        if (cards.isEmpty() && Intrinsics.areEqual(reason, "cap_reached") && !unlimited) {
            // A non-positive limit takes defaultDailyLimit, and a non-positive cap takes
            // fallbackLimit and is then clamped to 0; for example, cap -1 with fallbackLimit -5
            // gives cap 0.
            final int limit = dailyLimit <= 0 ? this.defaultDailyLimit : dailyLimit;
            int cap = deckSnapshot.cap;
            if (cap <= 0) {
                cap = this.fallbackLimit;
                if (cap <= 0) {
                    cap = 0;
                }
            }
            final String date = deckSnapshot.deckDate;
            final QuotaSource tier = this.subscriptionTier;
            final int extraCount = deckSnapshot.extraDue;
            return new QuotaLimits(date, 0, 0, limit, tier, extraCount, null, null, null, false, false, cap, effectiveResetAt, false, 0, false, 0, 247744);
        }
        final ArrayList remaining = new ArrayList<>();
        final Iterator iterator = cards.iterator();
        CardStatus completed;
        // completed is assigned before the exit test, so it is set even for an empty card list and
        // can be reused for the summaries below; remaining keeps the non-completed cards in their
        // original order.
        while (true) {
            final boolean hasNext = iterator.hasNext();
            completed = CardStatus.COMPLETED;
            if (!hasNext) {
                break;
            }
            final Object next = iterator.next();
            if (((PracticeCardData) next).status != completed) {
                remaining.add(next);
            }
        }
        final PracticeCardData nextCard = (PracticeCardData) CollectionsKt.firstOrNull(remaining);
        final String date = deckSnapshot.deckDate;
        final int doneCount = deckSnapshot.done;
        final int totalCount = deckSnapshot.total;
        // An unlimited deck reports a daily limit of 0; otherwise a non-positive limit takes
        // defaultDailyLimit.
        if (unlimited) {
            dailyLimit = 0;
        } else if (dailyLimit <= 0) {
            dailyLimit = this.defaultDailyLimit;
        }
        final QuotaSource tier = this.subscriptionTier;
        final int extraCount = deckSnapshot.extraDue;
        PracticeSourceRef sourceRef;
        if (nextCard != null) {
            final PracticeHeader header = PracticeLabels.headerOf(nextCard);
            final String title = PracticeLabels.titleOf(nextCard);
            final CardType type = nextCard.type;
            String subtitle = header.title;
            // The header title is dropped as subtitle when it equals the card title ignoring case,
            // and is then shown as an empty string.
            if (StringsKt.equals(subtitle, title, true)) {
                subtitle = null;
            }
            final String subtitleText = subtitle == null ? "" : subtitle;
            final String target = header.target;
            // remaining holds at least one card here, so more is never negative; for example,
            // three remaining cards give moreCount 2 beside the first card.
            final int more = remaining.size() - 1;
            final int moreCount = more < 0 ? 0 : more;
            sourceRef = new PracticeSourceRef(type, title, subtitleText, target, moreCount);
        } else {
            sourceRef = null;
        }
        final ArrayList summaries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
        for (PracticeCardData card : (Iterable<PracticeCardData>) cards) {
            final CardType type = card.type;
            final PracticeResult result = card.result;
            final String title = PracticeLabels.titleOf(card);
            final CardStatus status = card.status;
            ShadowingResult shadowing;
            Integer score;
            // Scores come only from completed cards with a shadowing result; correctness comes
            // only from completed cards, taking the cloze result first and the flashcard choice
            // result otherwise.
            if (status == completed && result != null && (shadowing = result.shadowing) != null) {
                score = shadowing.bestPronScore;
            } else {
                score = null;
            }
            Boolean correct;
            if (status == completed) {
                ClozeResult cloze;
                boolean isCorrect;
                if (result != null && (cloze = result.cloze) != null) {
                    isCorrect = cloze.correct;
                    correct = isCorrect;
                } else if (result == null) {
                    correct = null;
                } else {
                    final FlashcardChoiceResult choice = result.flashcardChoice;
                    if (choice == null) {
                        correct = null;
                    } else {
                        isCorrect = choice.correct;
                        correct = isCorrect;
                    }
                }
            } else {
                correct = null;
            }
            summaries.add(new PracticeCardSummary(type, title, score, correct, 0));
        }
        final ImmutableList summaryList = ExtensionsKt.toImmutableList(summaries);
        final ArrayList remainingTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
        for (PracticeCardData card : (ArrayList<PracticeCardData>) remaining) {
            remainingTypes.add(card.type);
        }
        final ImmutableList typeList = ExtensionsKt.toImmutableList(remainingTypes);
        // True when there are cards and none of them comes from a "bank:" source.
        boolean noBankCards;
        // Reaching break scan means no itemId started with "bank:", so the flag becomes true; a
        // match sets false and leaves through break check, and an empty list skips the scan and
        // gives false.
        check: {
            if (!cards.isEmpty()) {
                scan: {
                    if (!cards.isEmpty()) {
                        final Iterator cardIterator = cards.iterator();
                        do {
                            if (!cardIterator.hasNext()) {
                                break scan;
                            }
                        } while (!StringsKt.startsWith(((PracticeCardData) cardIterator.next()).itemId, "bank:", false));
                        noBankCards = false;
                        break check;
                    }
                }
                noBankCards = true;
            } else {
                noBankCards = false;
            }
        }
        // noData needs both an empty card list and reason no_data; maxCount uses moreAdded, or 0
        // when it is absent.
        final boolean noData = cards.isEmpty() && Intrinsics.areEqual(reason, "no_data");
        final boolean needsTodayDeck = deckSnapshot.generating;
        final int pendingCount = deckSnapshot.pendingCards;
        final boolean unlimitedFlag = deckSnapshot.unlimited;
        final int maxCount = deckSnapshot.moreAdded != null ? deckSnapshot.moreAdded : 0;
        return new QuotaLimits(date, doneCount, totalCount, dailyLimit, tier, extraCount, sourceRef, summaryList, typeList, noBankCards, noData, 0, effectiveResetAt, needsTodayDeck, pendingCount, unlimitedFlag, maxCount, 6144);
    }

    public static PracticeItemUi toItemUi(final PracticeCardData practiceCardData) {
        // Prompt text depends on the type's ordinal: 0 reads the flashcard front, 1 the cloze
        // sentence with blank, 2 the shadowing reference text, 3 has none, and any other ordinal
        // throws NoWhenBranchMatchedException.
        final int ordinal = practiceCardData.type.ordinal();
        ReviewRating grade = null;
        String title;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    title = null;
                } else {
                    final PracticeShadowing sentencePrompt = practiceCardData.shadowing;
                    if (sentencePrompt != null) {
                        title = sentencePrompt.referenceText;
                    } else {
                        title = null;
                    }
                }
            } else {
                final PracticeCloze clozePrompt = practiceCardData.cloze;
                if (clozePrompt != null) {
                    title = clozePrompt.sentenceWithBlank;
                } else {
                    title = null;
                }
            }
        } else {
            final PracticeFlashcard flashcardPrompt = practiceCardData.flashcard;
            if (flashcardPrompt != null) {
                title = flashcardPrompt.front;
            } else {
                title = null;
            }
        }
        // A missing or blank prompt falls back to the header title from PracticeLabels.headerOf.
        if (title != null) {
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            if (title == null) {
                title = PracticeLabels.headerOf(practiceCardData).title;
            }
        } else {
            title = PracticeLabels.headerOf(practiceCardData).title;
        }
        final CardStatus status = practiceCardData.status;
        PracticeAnswer practiceAnswer;
        // PENDING cards show PendingAnswer, which applyItemUpdate counts. Shadowing cards show
        // their best pronunciation score, or 0 without a result. Other types show the flashcard
        // rating, or null.
        if (status == CardStatus.PENDING) {
            practiceAnswer = PendingAnswer.INSTANCE;
        } else {
            final CardType type = practiceCardData.type;
            final PracticeResult result = practiceCardData.result;
            if (type == CardType.SHADOWING) {
                ShadowingResult shadowing;
                int score;
                if (result != null && (shadowing = result.shadowing) != null) {
                    score = shadowing.bestPronScore;
                } else {
                    score = 0;
                }
                practiceAnswer = new BestScore(score);
            } else {
                if (result != null) {
                    final FlashcardResult flashcard = result.flashcard;
                    if (flashcard != null) {
                        grade = flashcard.rating;
                    }
                }
                practiceAnswer = new ResultAnswer(grade);
            }
        }
        final String id = practiceCardData.cardId;
        final String source = practiceCardData.itemId;
        final Skill skill = practiceCardData.skill;
        // Only COMPLETED counts as completed; any other non-pending status still gets a score or
        // rating answer.
        final boolean isCompleted = status == CardStatus.COMPLETED;
        final PracticeSourceItem sourceItem = PracticeLabels.toDeck(practiceCardData);
        return new PracticeItemUi(id, source, title, skill, practiceAnswer, isCompleted, sourceItem);
    }

    static {
        // Six retry waits in milliseconds, rising from 2000 to 8000; the companion singleton is
        // created once, with the class.
        RETRY_DELAYS_MS = new long[] { 2000L, 3000L, 4000L, 5000L, 6000L, 8000L };
        companion = new PracticeHubCompanion();
    }
}
