/*
 * Runs one-argument callbacks for several screens through a single invoke, picking the branch by
 * functionId and casting the stored receiver to the type that branch expects. Branches that change
 * screen state read a StateFlowImpl value, build an altered copy and retry compareAndSet until it
 * succeeds, so a concurrent writer's change is read again rather than overwritten. Other branches
 * forward to navigation callbacks, start coroutines in the receiver's view-model scope, or build
 * and return a card or value from their argument. Any throwable raised inside is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.media.MediaPlayer;

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

import java.io.File;
import java.net.URLEncoder;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class MeetingActionHandler extends BoundFunctionBase implements Function1 {
    /**
     * Chooses the branch invoke runs; it is set once in the constructor, so each instance always
     * takes the same branch.
     */
    public final int functionId;

    /**
     * The first six arguments go to the base class in a different order; only the last one, i3,
     * becomes functionId.
     */
    public MeetingActionHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.functionId = i3;
    }

    /**
     * Casts obj to the type the chosen branch expects, so passing a different type raises
     * ClassCastException, which the catch below rethrows. Most branches return Unit; the card
     * branches return Hidden, Empty or a Shown wrapper, and the audio and sample branches may
     * return null.
     */
    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            // Any id with no case of its own falls to the default branch, which expects an
            // ExperienceLevel argument.
            switch (this.functionId) {
                case 0:
                    String threadId = (String) obj;
                    ((InboxViewModel) this.receiver).getClass();
                    AppLog.LOGGER.errorFormat("muteThread tapped from inbox long-press: %s (no-op until worker ships mute)", threadId);
                    return unit;
                case 1:
                    String threadId2 = (String) obj;
                    InboxViewModel inboxViewModel = (InboxViewModel) this.receiver;
                    inboxViewModel.getClass();
                    // Starts the thread work as a coroutine in the inbox view model's scope and
                    // returns at once, without waiting for it to finish.
                    AppUtils.launch(ViewModelScopeProvider.scopeOf(inboxViewModel), null, null, new ResumableTaskLambda(inboxViewModel, threadId2, null, 6), 3);
                    return unit;
                case 2:
                    LockedRegistry registry = (LockedRegistry) this.receiver;
                    ReentrantLock lock = registry.lock;
                    // The lock guards only the read of the entries and is released in finally, so
                    // a failure while reading cannot leave it held.
                    lock.lock();
                    Iterable snapshot;
                    try {
                        snapshot = ListOps.toList((Iterable) registry.entries.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator entryIterator = snapshot.iterator();
                    if (entryIterator.hasNext()) {
                        ((RegistryEntry) entryIterator.next()).getClass();
                        throw null;
                    }
                    return unit;
                case 3:
                    ((CoroutineJobBase) this.receiver).completeExceptionally((Throwable) obj);
                    return unit;
                case 4:
                    int idx = ((Number) obj).intValue();
                    StateFlowImpl stateFlowImpl = ((MeetingCalendarViewModel) this.receiver).uiState;
                    // Retries until compareAndSet succeeds; each pass starts again from the latest
                    // value, so the copy is always built from the current state.
                    while (true) {
                        Object oldValue = stateFlowImpl.getValue();
                        ExpandState old = (ExpandState) oldValue;
                        HintState hint = old.hint;
                        ChipState chipState = old.chip;
                        // The accent is applied only while the hint is visible and the chip is not
                        // busy; otherwise the unchanged state is written back as is.
                        if (hint.isVisible() && !chipState.busy) {
                            AccentSet c = AppUtils.toAccentSet(old.accents());
                            // An index outside 0 to size minus 1 gives null and no copy is made;
                            // for example, idx 5 on a set of 3 leaves the state unchanged.
                            if (idx < 0 || idx >= c.size()) {
                                c = null;
                            } else {
                                c = c.get(idx);
                            }
                            if (c != null) {
                                // An empty selected entry is stored as null, and the chip is
                                // copied in the same update so both change together.
                                old = ExpandState.copy(old, 0, null, null, null, false, false, null, null, null, null, null, null, c.isEmpty() ? null : c, ChipState.copy(chipState, false, null, null, 0, 57), null, null, false, null, null, null, null, 4169727);
                            }
                        }
                        if (stateFlowImpl.compareAndSet(oldValue, old)) {
                            return unit;
                        }
                    }
                case 5:
                    Persona persona = (Persona) obj;
                    MeetingCalendarViewModel meetingCalendarViewModel2 = (MeetingCalendarViewModel) this.receiver;
                    meetingCalendarViewModel2.getClass();
                    StateFlowImpl stateFlowImpl2 = meetingCalendarViewModel2.uiState;
                    while (true) {
                        Object oldValue2 = stateFlowImpl2.getValue();
                        ExpandState oldState = (ExpandState) oldValue2;
                        List personas = oldState.personas;
                        // Tapping a persona that is already chosen removes it, and tapping a new
                        // one adds it. With MeetingKind.INTERVIEW and 3 chosen, a fourth tap
                        // changes nothing; any other kind allows up to 4.
                        if (personas.contains(persona)) {
                            Iterable iterable = (Iterable) personas;
                            ArrayList arrayList = new ArrayList();
                            for (Object existing : iterable) {
                                // Removal compares by reference, so it keeps every entry that is
                                // not this very object.
                                if ((Persona) existing != persona) {
                                    arrayList.add(existing);
                                }
                            }
                            personas = arrayList;
                        } else if (((BaseList) personas).getSize() < (oldState.kind == MeetingKind.INTERVIEW ? 3 : 4)) {
                            personas = ListOps.plus(personas, persona);
                        }
                        // The accent set is rebuilt from the persona list on every pass, even when
                        // the list is unchanged because the limit was reached.
                        Object newState = ExpandState.copy(oldState, 0, null, null, null, false, false, null, null, AppUtils.toAccentSet(personas), null, null, null, null, null, null, null, false, null, null, null, null, 4193791);
                        if (stateFlowImpl2.compareAndSet(oldValue2, newState)) {
                            return unit;
                        }
                    }
                case 6:
                    MeetingKind kind = (MeetingKind) obj;
                    ((MeetingCalendarViewModel) this.receiver).setMeetingType(kind);
                    return unit;
                case 7:
                    String message = (String) obj;
                    ((MeetingCalendarViewModel) this.receiver).setErrorMessage(message);
                    return unit;
                case 8:
                    CalendarRow row = (CalendarRow) obj;
                    MeetingCalendarViewModel meetingCalendarViewModel4 = (MeetingCalendarViewModel) this.receiver;
                    meetingCalendarViewModel4.getClass();
                    // clock returns the current time; while that value is below graceEndMillis,
                    // the long-press is only logged and the row in the state stays as it was.
                    long now = ((Number) meetingCalendarViewModel4.clock.invoke()).longValue();
                    long grace = meetingCalendarViewModel4.graceEndMillis;
                    if (now < grace) {
                        AppLog.LOGGER.info("MeetingCalendarViewModel: ignoring row long-press inside the post-meeting grace");
                    } else {
                        StateFlowImpl stateFlowImpl3 = meetingCalendarViewModel4.uiState;
                        while (true) {
                            Object read = stateFlowImpl3.getValue();
                            ExpandState before = (ExpandState) read;
                            // Stores the long-pressed row in the state and leaves every other
                            // field as it was.
                            if (stateFlowImpl3.compareAndSet(read, ExpandState.copy(before, 0, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, false, null, null, row, null, 1048575))) {
                                break;
                            }
                        }
                    }
                    return unit;
                case 9:
                    // Cases 9 to 12 each pass the meeting id straight to one navigation callback
                    // and return Unit.
                    String meetingId = (String) obj;
                    ((FeatureNavigationCallbacks) this.receiver).navigateToMeetingLobby(meetingId);
                    return unit;
                case 10:
                    String meetingId2 = (String) obj;
                    ((FeatureNavigationCallbacks) this.receiver).navigateToMeetingResult(meetingId2);
                    return unit;
                case 11:
                    String meetingId3 = (String) obj;
                    ((FeatureNavigationCallbacks) this.receiver).navigateToMeeting(meetingId3);
                    return unit;
                case 12:
                    String meetingId4 = (String) obj;
                    ((FeatureNavigationCallbacks) this.receiver).navigateToMeetingWaitingForReview(meetingId4);
                    return unit;
                case 13:
                    float f = ((Number) obj).floatValue();
                    MeetingPracticeViewModel meetingPracticeViewModel = (MeetingPracticeViewModel) this.receiver;
                    PlayerState playerState = meetingPracticeViewModel.player;
                    StateFlowImpl stateFlowImpl4 = meetingPracticeViewModel.uiState;
                    // Seeking is ignored unless playback is active in the screen state.
                    if (!((SettingsState) stateFlowImpl4.getValue()).isPlaybackActive) {
                        return unit;
                    }
                    MediaPlayer mediaPlayer = playerState.mediaPlayer;
                    if (mediaPlayer != null) {
                        Object seekResult;
                        try {
                            int duration = mediaPlayer.getDuration();
                            // A duration of 0 or less skips the seek. Otherwise the fraction is
                            // clamped to 0..1 and scaled to the duration; for example, f 1.4 with
                            // a duration of 120000 seeks to 120000, and f 0.25 seeks to 30000.
                            if (duration > 0) {
                                mediaPlayer.seekTo((int) (RangeUtils.coerceIn(f, 0.0f, 1.0f) * duration));
                                StateFlowImpl progressState = playerState.progressState;
                                Float fraction = RangeUtils.coerceIn(f, 0.0f, 1.0f);
                                // The clamped fraction is also pushed to the player's progress
                                // state, so it matches the seek at once.
                                progressState.updateState(null, fraction);
                            }
                            seekResult = unit;
                        } catch (Throwable seekError) {
                            seekResult = new ResultFailure(seekError);
                        }
                        Throwable th = ResultWrapper.exceptionOrNull(seekResult);
                        if (th != null) {
                            AppLog.LOGGER.error(th, "MeetingWavPlayer: seek failed");
                        }
                    }
                    while (true) {
                        Object read2 = stateFlowImpl4.getValue();
                        SettingsState before2 = (SettingsState) read2;
                        // Whether the seek ran, was skipped or failed, the screen's stored
                        // progress is refreshed from the player's progress flow.
                        if (stateFlowImpl4.compareAndSet(read2, SettingsState.copy(before2, null, null, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 0.0d, null, null, 0, null, null, null, null, false, null, false, ((Number) playerState.progress.flow.getValue()).floatValue(), -1, 127))) {
                            return unit;
                        }
                    }
                case 14:
                    ReviewLanguage language = (ReviewLanguage) obj;
                    MeetingPracticeViewModel meetingPracticeViewModel2 = (MeetingPracticeViewModel) this.receiver;
                    meetingPracticeViewModel2.getClass();
                    SettingsState current = (SettingsState) meetingPracticeViewModel2.uiState.getValue();
                    // Switching is possible only when a native locale is known, and choosing the
                    // language already in use does nothing.
                    if (current.nativeLocale == null) {
                        return unit;
                    }
                    if (current.language == language) {
                        return unit;
                    }
                    StateFlowImpl stateFlowImpl5 = meetingPracticeViewModel2.uiState;
                    while (true) {
                        Object oldValue3 = stateFlowImpl5.getValue();
                        SettingsState previous = (SettingsState) oldValue3;
                        Object update = SettingsState.copy(previous, null, null, null, false, false, null, null, null, null, null, null, false, null, null, null, language, null, null, null, null, 0.0d, null, null, 0, null, null, null, null, false, null, false, 0.0f, -1048577, 255);
                        if (stateFlowImpl5.compareAndSet(oldValue3, update)) {
                            // The code is worked out only after the state write succeeds: NATIVE
                            // uses the stored native locale and every other choice uses "en". It
                            // is saved on the view model before the coroutine that uses it is
                            // started.
                            String languageCode = language == ReviewLanguage.NATIVE ? current.nativeLocale : "en";
                            meetingPracticeViewModel2.reviewLanguageCode = languageCode;
                            AppUtils.launch(ViewModelScopeProvider.scopeOf(meetingPracticeViewModel2), null, null, new ResumableTaskLambda(meetingPracticeViewModel2, languageCode, null, 15), 3);
                            return unit;
                        }
                    }
                case 15:
                    ReviewStep step = (ReviewStep) obj;
                    MeetingPracticeViewModel meetingPracticeViewModel3 = (MeetingPracticeViewModel) this.receiver;
                    meetingPracticeViewModel3.getClass();
                    StateFlowImpl stateFlowImpl6 = meetingPracticeViewModel3.uiState;
                    while (true) {
                        Object read3 = stateFlowImpl6.getValue();
                        SettingsState before3 = (SettingsState) read3;
                        // Replaces only the review step in the state and leaves all other fields
                        // as they were.
                        if (stateFlowImpl6.compareAndSet(read3, SettingsState.copy(before3, null, null, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, null, step, null, 0.0d, null, null, 0, null, null, null, null, false, null, false, 0.0f, -33554433, 255))) {
                            return unit;
                        }
                    }
                case 16:
                    String text = (String) obj;
                    MeetingPracticeViewModel meetingPracticeViewModel4 = (MeetingPracticeViewModel) this.receiver;
                    meetingPracticeViewModel4.getClass();
                    // Trims the text; text that is blank after trimming gives null and makes no
                    // lookup.
                    String normalized = StringUtil.trim(text).toString();
                    if (normalized.length() == 0) {
                        normalized = null;
                    } else {
                        // The trimmed text is URL-encoded as UTF-8 and then normalized, and that
                        // result is the key for both the cache and the resolver.
                        String encoded = URLEncoder.encode(normalized, Encodings.UTF8.name());
                        normalized = Equality.normalize(encoded);
                    }
                    if (normalized != null) {
                        // A cache hit returns a ShadowingAudio for that URL straight away; only on
                        // a miss is resolveShadowingAudio called, and its result is returned
                        // unchanged.
                        String directUrl = meetingPracticeViewModel4.audioCache.cached(normalized);
                        if (directUrl != null) {
                            return new ShadowingAudio(directUrl, null);
                        }
                        return meetingPracticeViewModel4.resolveShadowingAudio.invoke(normalized);
                    }
                    return null;
                case 17:
                    String taskId = (String) obj;
                    MeetingPracticeViewModel meetingPracticeViewModel5 = (MeetingPracticeViewModel) this.receiver;
                    meetingPracticeViewModel5.getClass();
                    File sampleFile = meetingPracticeViewModel5.audioRecorder.findSample(meetingPracticeViewModel5.meetingId, taskId);
                    if (sampleFile != null) {
                        return StringJoin.concat("file://", sampleFile.getAbsolutePath());
                    }
                    return null;
                case 18:
                    String text2 = (String) obj;
                    MeetingActiveViewModel meetingActiveViewModel = (MeetingActiveViewModel) this.receiver;
                    StateFlowImpl stateFlowImpl7 = meetingActiveViewModel.uiState;
                    while (true) {
                        Object oldValue4 = stateFlowImpl7.getValue();
                        MeetingActiveUiState before4 = (MeetingActiveUiState) oldValue4;
                        // Writes the given text into one field of the active-meeting state and
                        // keeps every other field.
                        if (stateFlowImpl7.compareAndSet(oldValue4, MeetingActiveUiState.copyWithDefaults(before4, null, null, null, null, null, text2, false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, false, false, 0, 0, null, null, false, null, -65, 32767))) {
                            return unit;
                        }
                    }
                case 19:
                    ReviewMode mode = (ReviewMode) obj;
                    MeetingActiveViewModel meetingActiveViewModel2 = (MeetingActiveViewModel) this.receiver;
                    meetingActiveViewModel2.getClass();
                    // The endLogged flag makes sure the end event is posted only on the first
                    // call, while shutdown below runs on every call.
                    if (!meetingActiveViewModel2.endLogged) {
                        meetingActiveViewModel2.endLogged = true;
                        Iterator taskIterator = ((MeetingActiveUiState) meetingActiveViewModel2.uiState.getValue()).tasks.iterator();
                        while (taskIterator.hasNext()) {
                            ((MeetingTask) taskIterator.next()).getClass();
                        }
                        // Elapsed time is cut to whole seconds; for example, 125900 ms since start
                        // gives 125.
                        int duration = (int) ((System.currentTimeMillis() - meetingActiveViewModel2.startTimeMillis) / 1000);
                        ((EventBus) meetingActiveViewModel2.sessionEvents).post(new MeetingEndedEvent(meetingActiveViewModel2.meetingId, 0, duration));
                    }
                    meetingActiveViewModel2.beginShutdown(mode, new ShutdownAction(meetingActiveViewModel2, 0));
                    return unit;
                case 20:
                    MemoryCategory category = (MemoryCategory) obj;
                    ((ErrorMapper) this.receiver).map(category);
                    return unit;
                case 21:
                    DayFilterInput pi = (DayFilterInput) obj;
                    ((ActionRungs) this.receiver).getClass();
                    // Picks the first event for the day, in list order, that falls between one
                    // hour before now and 15 minutes after it; with now at 10:00, an event at 9:10
                    // qualifies and one at 10:20 does not.
                    Iterable iterable2 = ActionRungs.eventsForDay(pi);
                    Iterator it2 = iterable2.iterator();
                    TimedItem nearby = null;
                    while (it2.hasNext()) {
                        TimedItem candidate = (TimedItem) it2.next();
                        // An event counts from an hour before now up to 15 minutes ahead.
                        if (pi.nowMillis - 3600000 <= candidate.atMillis && candidate.atMillis <= pi.nowMillis + 900000) {
                            nearby = candidate;
                            break;
                        }
                    }
                    // Loading status hides the card even if a nearby event was found, because this
                    // check runs after the search.
                    if (pi.status == LoadStatus.Loading) {
                        Hidden hidden = Hidden.INSTANCE;
                        return hidden;
                    }
                    if (nearby != null) {
                        // The third argument is true here, while the upcoming-event card in case
                        // 24 passes false.
                        TimedCard timedCard = new TimedCard(nearby.label, nearby.atMillis, true, nearby.done);
                        Shown shown = new Shown(timedCard);
                        return shown;
                    }
                    return Empty.INSTANCE;
                case 22:
                    DayFilterInput pi2 = (DayFilterInput) obj;
                    ((ActionRungs) this.receiver).getClass();
                    SessionState state = pi2.sessionState;
                    Reason reason = pi2.reason;
                    Integer sessionIndex = pi2.sessionIndex;
                    // Maps each session state to a card: none hides it, pending shows a deck card
                    // without a remaining count or reason, timed shows one with both, window shows
                    // a continue item, and closed gives Empty.
                    if (Equality.equal(state, NoneState.INSTANCE)) {
                        Hidden hidden2 = Hidden.INSTANCE;
                        return hidden2;
                    }
                    if (Equality.equal(state, PendingState.INSTANCE)) {
                        DeckCard deckCard = new DeckCard(null, sessionIndex, null);
                        Shown shown2 = new Shown(deckCard);
                        return shown2;
                    }
                    if (state instanceof TimedState) {
                        Integer num = ((TimedState) state).remaining;
                        DeckCard deckCard2 = new DeckCard(num, sessionIndex, reason);
                        Shown shown3 = new Shown(deckCard2);
                        return shown3;
                    }
                    if (state instanceof WindowState) {
                        WindowState windowState = (WindowState) state;
                        ContinueDeckItem continueDeckItem = new ContinueDeckItem(windowState.position, windowState.count, windowState.resumable, reason);
                        Shown shown4 = new Shown(continueDeckItem);
                        return shown4;
                    }
                    if (state instanceof ClosedState) {
                        return Empty.INSTANCE;
                    }
                    CoroutineErrors.unreachable();
                    return null;
                case 23:
                    DayFilterInput pi3 = (DayFilterInput) obj;
                    ((ActionRungs) this.receiver).getClass();
                    // Mode ordinal 0 hides the card, 1 looks for a repeated mistake, 2 gives
                    // Empty, and any other ordinal ends in unreachable.
                    int modeOrdinal = pi3.mode.ordinal();
                    Object mistakeResult = Empty.INSTANCE;
                    switch (modeOrdinal) {
                        case 0:
                            return Hidden.INSTANCE;
                        case 1:
                            ArrayList repeated = new ArrayList();
                            for (Object mistake : (Iterable) pi3.mistakes) {
                                MistakeRowUi mistakeRow = (MistakeRowUi) mistake;
                                // Only unresolved mistakes seen at least twice are candidates.
                                if (!mistakeRow.resolved && mistakeRow.count >= 2) {
                                    repeated.add(mistake);
                                }
                            }
                            Object maxElem = null;
                            Iterator it6 = repeated.iterator();
                            if (it6.hasNext()) {
                                maxElem = it6.next();
                                int maxCount = ((MistakeRowUi) maxElem).count;
                                while (it6.hasNext()) {
                                    Object nextMistake = it6.next();
                                    int nextCount = ((MistakeRowUi) nextMistake).count;
                                    // Strict less-than keeps the first of equal counts; for counts
                                    // 2, 4 and 4, the first mistake with 4 wins.
                                    if (maxCount < nextCount) {
                                        maxElem = nextMistake;
                                        maxCount = nextCount;
                                    }
                                }
                            }
                            MistakeRowUi mistakeRowUi = (MistakeRowUi) maxElem;
                            if (mistakeRowUi != null) {
                                MistakeCard mistakeCard = new MistakeCard(mistakeRowUi, false);
                                mistakeResult = new Shown(mistakeCard);
                            }
                            return mistakeResult;
                        case 2:
                            return mistakeResult;
                        default:
                            CoroutineErrors.unreachable();
                            return null;
                    }
                case 24:
                    DayFilterInput pi4 = (DayFilterInput) obj;
                    ((ActionRungs) this.receiver).getClass();
                    Iterable iterable3 = ActionRungs.eventsForDay(pi4);
                    ArrayList future = new ArrayList();
                    for (Object element : iterable3) {
                        TimedItem item = (TimedItem) element;
                        // Only events that are not done and come after now are candidates; an
                        // event exactly at now is left out.
                        if (!item.done && item.atMillis > pi4.nowMillis) {
                            future.add(element);
                        }
                    }
                    Object next2 = null;
                    Iterator it8 = future.iterator();
                    if (it8.hasNext()) {
                        next2 = it8.next();
                        long earliest = ((TimedItem) next2).atMillis;
                        while (it8.hasNext()) {
                            Object laterItem = it8.next();
                            long laterMillis = ((TimedItem) laterItem).atMillis;
                            // Keeps the earliest time, and the first one found when two are equal,
                            // so the card shows the next upcoming event.
                            if (earliest > laterMillis) {
                                next2 = laterItem;
                                earliest = laterMillis;
                            }
                        }
                    }
                    TimedItem soonest = (TimedItem) next2;
                    if (soonest != null) {
                        List rungs = ActionRungs.RUNGS;
                        String str3 = soonest.label;
                        long j2 = soonest.atMillis;
                        boolean z2 = soonest.done;
                        TimedCard timedCard2 = new TimedCard(str3, j2, false, z2);
                        Shown shown6 = new Shown(timedCard2);
                        return shown6;
                    }
                    return Empty.INSTANCE;
                case 25:
                    DayFilterInput pi5 = (DayFilterInput) obj;
                    ((ActionRungs) this.receiver).getClass();
                    Nudge nudge = pi5.nudge;
                    // A nudge is shown only if its text is not blank and its count is at least 3.
                    if (nudge == null || StringUtil.isBlank(nudge.text) || nudge.count < 3) {
                        nudge = null;
                    }
                    if (nudge != null) {
                        String nudgeText = nudge.text;
                        int nudgeCount = nudge.count;
                        HintCard hintCard = new HintCard(nudgeText, nudgeCount);
                        Shown shown7 = new Shown(hintCard);
                        return shown7;
                    }
                    return Empty.INSTANCE;
                case 26:
                    DayFilterInput pi6 = (DayFilterInput) obj;
                    ((ActionRungs) this.receiver).getClass();
                    Object lapse = Empty.INSTANCE;
                    StreakStats st = pi6.stats;
                    Number lastDay;
                    Integer daysSince;
                    if (st != null && (lastDay = st.lastDay) != null) {
                        long lastDayMillis = lastDay.longValue();
                        List rungs2 = ActionRungs.RUNGS;
                        long nowMillis = pi6.nowMillis;
                        ZoneId zone = pi6.zone;
                        // Counts calendar days between the last active day and now in the input's
                        // zone, and treats a negative result as 0; a last day on Monday with now
                        // on Thursday gives 3.
                        int days = (int) ChronoUnit.DAYS.between(ActionRungs.toLocalDate(lastDayMillis, zone), ActionRungs.toLocalDate(nowMillis, zone));
                        daysSince = days >= 0 ? days : 0;
                    } else {
                        daysSince = null;
                    }
                    // Nothing is shown without stats, after the card was seen, or when misses is
                    // above 0. A gap of 3 or more days shows the day count; with no last day, the
                    // card is shown without a count only when rest is 0.
                    if (st != null && !pi6.seen && st.misses <= 0) {
                        if (daysSince != null) {
                            if (daysSince.intValue() >= 3) {
                                LapseCard lapseCard = new LapseCard(daysSince);
                                lapse = new Shown(lapseCard);
                            }
                        } else if (st.rest == 0) {
                            LapseCard lapseCard2 = new LapseCard(null);
                            lapse = new Shown(lapseCard2);
                        }
                    }
                    return lapse;
                case 27:
                    DayFilterInput pi7 = (DayFilterInput) obj;
                    ((ActionRungs) this.receiver).getClass();
                    StreakStats streakStats2 = pi7.stats;
                    // Counts as fresh only when stats exist and both hits and days are 0.
                    boolean fresh = streakStats2 != null && streakStats2.hits == 0 && streakStats2.days == 0;
                    boolean noUpcoming = true;
                    // Upcoming items are checked only when status is Ready; in any other status
                    // noUpcoming stays true, so the prompt can still appear.
                    if (pi7.status == LoadStatus.Ready) {
                        List items = pi7.items;
                        if (items != null && !items.isEmpty()) {
                            Iterator it10 = items.iterator();
                            while (it10.hasNext()) {
                                if (((TimedItem) it10.next()).atMillis > pi7.nowMillis) {
                                    noUpcoming = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (!pi7.dismissed && fresh && noUpcoming) {
                        PromptCard promptCard = PromptCard.INSTANCE;
                        Shown shown10 = new Shown(promptCard);
                        return shown10;
                    }
                    return Empty.INSTANCE;
                case 28:
                    OnboardingGoal goal = (OnboardingGoal) obj;
                    DelayedActionOwner delayedActionOwner = (DelayedActionOwner) this.receiver;
                    delayedActionOwner.getClass();
                    StateFlowImpl stateFlowImpl8 = delayedActionOwner.holder;
                    GoalState currentGoal = (GoalState) stateFlowImpl8.getValue();
                    // A busy state ignores the choice completely, so neither the state nor the job
                    // changes.
                    if (currentGoal.isBusy()) {
                        return unit;
                    }
                    while (true) {
                        Object v = stateFlowImpl8.getValue();
                        GoalState cur = (GoalState) v;
                        if (stateFlowImpl8.compareAndSet(v, GoalState.copy(cur, 0, null, null, null, goal, RequestStatus.Idle, null, 15))) {
                            break;
                        }
                    }
                    // The previous job is cancelled before the new one starts, and the new job is
                    // stored so the next choice can cancel it; only the latest choice's job keeps
                    // running.
                    Job job = delayedActionOwner.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    delayedActionOwner.job = AppUtils.launch(ViewModelScopeProvider.scopeOf(delayedActionOwner), null, null, new DelayedActionCoroutine(delayedActionOwner, null, 0), 3);
                    return unit;
                default:
                    ExperienceLevel level = (ExperienceLevel) obj;
                    DelayedActionOwner delayedActionOwner2 = (DelayedActionOwner) this.receiver;
                    delayedActionOwner2.getClass();
                    StateFlowImpl stateFlowImpl9 = delayedActionOwner2.holder;
                    GoalState currentLevel = (GoalState) stateFlowImpl9.getValue();
                    if (currentLevel.isBusy()) {
                        return unit;
                    }
                    while (true) {
                        Object v2 = stateFlowImpl9.getValue();
                        GoalState cur2 = (GoalState) v2;
                        // Same steps as case 28, but this copy stores the experience level and
                        // starts a TimedUpdateCoroutine instead.
                        if (stateFlowImpl9.compareAndSet(v2, GoalState.copy(cur2, 0, null, level, null, null, null, null, 123))) {
                            break;
                        }
                    }
                    Job job2 = delayedActionOwner2.job;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    delayedActionOwner2.job = AppUtils.launch(ViewModelScopeProvider.scopeOf(delayedActionOwner2), null, null, new TimedUpdateCoroutine(delayedActionOwner2, 1, null, 2), 3);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, so callers see the original exception type,
            // including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
