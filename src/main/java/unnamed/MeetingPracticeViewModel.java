/*
 * Backs a screen for reviewing and practising one meeting, keyed by meetingId. The constructor
 * rejects null dependencies, seeds uiState with a default SettingsState and posts a
 * MeetingReviewOpened event. It then starts review observation through reloadReview, launches
 * several coroutines on the view model scope, and prepares meetingWavPlayer and playbackJob if a
 * saved WAV exists. Each uiState update shown here copies the current SettingsState and publishes
 * it in a compare-and-set retry loop. buildSpeakerSegments turns segments into display rows and
 * attaches transcript lines to user rows once reviewState is set. onCleared cancels both jobs and
 * releases the player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingTranscriptUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingUseCase;
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingReviewUseCase;
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase;
import com.fennolor.aimatee.domain.usecase.practice.ResolveShadowingAudioUseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MeetingPracticeViewModel extends BaseViewModel {
    private static final MeetingPracticeCompanion Companion = new MeetingPracticeCompanion();
    public final ObserveMeetingReviewUseCase observeMeetingReview;
    public final FetchMeetingUseCase fetchMeeting;
    public final FetchCrewUseCase fetchCrew;
    public final ResolveShadowingAudioUseCase resolveShadowingAudio;
    public final IoDispatcherSource ioDispatcher;
    public final CallTurnAudioStore audioRecorder;
    public final FetchMeetingTranscriptUseCase fetchTranscript;
    public final MeetingRecorder appContext;
    public final PlayerState meetingWavPlayer;
    public final LanguagePreferences eventTracker;
    public final ShadowingSession preferences;
    public final DelegatingFlow sharedUiState;
    public final DispatcherContext viewModelScope;
    public final MutableStateHolder uiState;
    public final String meetingId;
    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     * reviewState is read by buildSpeakerSegments, where null means rows are returned without
     * transcript alignment.
     */
    public volatile String playbackTitle;
    public volatile boolean playing;
    public volatile ReviewState reviewState;
    /**
     * Handle of the current review observation; reloadReview cancels it before starting a new one,
     * and onCleared cancels it as well.
     */
    public LaunchedJob reviewJob;
    /**
     * Set only when the meeting WAV was prepared, so it stays null otherwise; onCleared checks for
     * that.
     */
    public LaunchedJob playbackJob;
    /**
     * Starts as an empty list, and both maps start empty, so buildSpeakerSegments can run before
     * any data arrives. roleLookup maps a speaker name to its Persona.
     */
    public List segments;
    public Map speakerRoles;
    public Map roleLookup;

    public MeetingPracticeViewModel(String meetingId, ObserveMeetingReviewUseCase observeMeetingReview, FetchMeetingUseCase fetchMeeting, FetchCrewUseCase fetchCrew, AuthSession authSession, ResolveShadowingAudioUseCase resolveShadowingAudio, IoDispatcherSource ioDispatcher, CallTurnAudioStore audioRecorder, FetchMeetingTranscriptUseCase fetchTranscript, MeetingRecorder appContext, PlayerState meetingWavPlayer, LanguagePreferences eventTracker, ShadowingSession preferences) {
        // Read but not used.
        SchedulerDispatcher sharedDispatcher = DispatcherProvider.SHARED;
        DefaultDispatcher2 scope = DefaultDispatcher2.INSTANCE;
        // Each getClass call throws NullPointerException for a null argument, so a missing
        // dependency fails the constructor before any field is stored or any coroutine starts.
        meetingId.getClass();
        observeMeetingReview.getClass();
        fetchMeeting.getClass();
        fetchCrew.getClass();
        authSession.getClass();
        resolveShadowingAudio.getClass();
        ioDispatcher.getClass();
        audioRecorder.getClass();
        fetchTranscript.getClass();
        appContext.getClass();
        meetingWavPlayer.getClass();
        eventTracker.getClass();
        preferences.getClass();
        scope.getClass();
        
        this.meetingId = meetingId;
        this.observeMeetingReview = observeMeetingReview;
        this.fetchMeeting = fetchMeeting;
        this.fetchCrew = fetchCrew;
        this.resolveShadowingAudio = resolveShadowingAudio;
        this.ioDispatcher = ioDispatcher;
        this.audioRecorder = audioRecorder;
        this.fetchTranscript = fetchTranscript;
        this.appContext = appContext;
        this.meetingWavPlayer = meetingWavPlayer;
        this.eventTracker = eventTracker;
        this.preferences = preferences;
        this.viewModelScope = scope;
        EmptyList2 spacer = EmptyList2.INSTANCE;
        this.segments = spacer;
        EmptyMap spacer2 = EmptyMap.INSTANCE;
        this.speakerRoles = spacer2;
        this.roleLookup = spacer2;
        // Seed state: meetingId, Persona.SARAH, an UNKNOWN pronunciation state, English review
        // language, a PENDING result status and the DELIVERY review step, with most other fields
        // empty, null, zero or false.
        this.uiState = MutableStateFactory.create(new SettingsState(meetingId, "", null, Persona.SARAH, "", false, false, null, null, DefaultsHolder2.EMPTY, DefaultsHolder2.EMPTY, null, null, PronunciationState.UNKNOWN, false, null, PracticeSettings.DEFAULT, null, ReviewLanguage.ENGLISH, null, new DefaultsBundle(DefaultsHolder2.EMPTY), null, ResultStatus.PENDING, ReviewStep.DELIVERY, new FeedbackSummary(null, null, null, null), 0.0, null, null, 0, DefaultsHolder2.EMPTY, DefaultsHolder2.EMPTY, DefaultsHolder2.EMPTY, DefaultsHolder2.EMPTY, true, null, false, false, 0.0f));
        MeetingReviewOpened opened = new MeetingReviewOpened(meetingId);
        ((EventBus) authSession).post(opened);
        // Startup order: a MeetingResultCoroutine with variant 0, then the review flow, then a
        // RecordLoop, then the playback reset. The second MeetingResultCoroutine, with variant 1,
        // starts only after the WAV check.
        CollectionsUtils.launch(ViewModelScopeProvider.of(this), null, null, new MeetingResultCoroutine(this, null, 0), 3);
        this.reloadReview();
        CollectionsUtils.launch(ViewModelScopeProvider.of(this), null, null, new RecordLoop(this, null, 12), 3);
        this.resetPlaybackState();
        File filesDir = appContext.context.getFilesDir();
        File meetingsDir = new File(filesDir, "meetings");
        // The path is filesDir/meetings/<meetingId>.wav; for meetingId "abc" that is
        // meetings/abc.wav under the app files directory.
        String fileName = meetingId.concat(".wav");
        File wavFile = new File(meetingsDir, fileName);
        // Stays false when the file is missing, header-only, or fails to prepare.
        boolean ready = false;
        // A file no longer than the 44-byte WAV header holds no audio.
        if (wavFile.exists() && wavFile.length() > 44) {
            // Holds either Boolean.TRUE on success or a ResultFailure wrapping the thrown error,
            // in the manner of a Result value.
            Object prepareMeetingPlayback = null;
            MediaPlayer mediaPlayer = null;
            try {
                // Drops any previous player first, so the holder never keeps two players at once.
                meetingWavPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(wavFile.getAbsolutePath());
                mediaPlayer.setOnCompletionListener(new CompletionListener(1, meetingWavPlayer));
                // MediaPlayer.prepare is synchronous: it blocks this thread until the file is
                // ready, or throws if it cannot be read.
                mediaPlayer.prepare();
                // The player is stored, and preparedState set to true, only after prepare has
                // succeeded.
                meetingWavPlayer.mediaPlayer = mediaPlayer;
                MutableStateHolder preparedState = meetingWavPlayer.preparedState;
                Boolean bool = Boolean.TRUE;
                preparedState.getClass();
                preparedState.updateState(null, bool);
                prepareMeetingPlayback = bool;
            } catch (Throwable th) {
                prepareMeetingPlayback = new ResultFailure(th);
            }
            Throwable e = ResultWrapper.exceptionOrNull(prepareMeetingPlayback);
            if (e != null) {
                Logger2.logger.error(e, HashUtils2.concat("MeetingWavPlayer: prepare failed for ", wavFile.getName()));
                // On failure, the local player may never have been stored in the holder, so it is
                // released here as well as through the holder.
                if (mediaPlayer != null) mediaPlayer.release();
                meetingWavPlayer.release();
            }
            // Success yields the stored TRUE and failure yields FALSE. For example, a corrupt WAV
            // leads to ResultFailure, then FALSE, so no playback job starts.
            Object bool = Boolean.FALSE;
            if (!(prepareMeetingPlayback instanceof ResultFailure)) {
                bool = prepareMeetingPlayback;
            }
            ready = ((Boolean) bool).booleanValue();
        }
        if (ready) {
            MutableStateHolder stateFlow = this.uiState;
            // Retry until the state swap succeeds.
            while (true) {
                Object value = stateFlow.getValue();
                
                // Builds a copy of the value just read with the flagged fields changed.
                // compareAndSet fails if another writer replaced the value in between, and the
                // loop then retries against the fresh value.
                Object newStateObj = SettingsState.copy((SettingsState) value, null, null, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 0.0, null, null, 0, null, null, null, null, false, null, false, 0.0f, -1, 223);
                if (stateFlow.compareAndSet(value, newStateObj)) {
                    break;
                }
            }
            // Launched only when the player is ready, and kept so that onCleared can cancel it.
            this.playbackJob = CollectionsUtils.launch(ViewModelScopeProvider.of(this), null, null, new PeriodicTickJob(this, null, 1), 3);
        }
        CollectionsUtils.launch(ViewModelScopeProvider.of(this), null, null, new MeetingResultCoroutine(this, null, 1), 3);
        // Created last, so its initial value already includes the playback update made above.
        this.sharedUiState = Equality.stateIn(this.uiState, ViewModelScopeProvider.of(this), new PeriodicTick(5000L, Long.MAX_VALUE), this.uiState.getValue());
    }

    /**
     * Builds one SpeakerSegment per entry in segments, then, if reviewState is set, attaches each
     * transcript line to at most one user row. The result is either the row list itself or, when
     * the review has items, the value of withContext running SuspendWorker, so the call can
     * suspend.
     */
    public static final Object buildSpeakerSegments(MeetingPracticeViewModel viewModel, SuspendLambda2 continuation) {
        Iterable segments = viewModel.segments;
        ArrayList built = new ArrayList<>(CollectionUtil.sizeOrDefault(segments, 10));
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            Segment segment = (Segment) iterator.next();
            SegmentSource source = segment.source;
            String speaker = segment.speaker;
            // User rows never get a persona; other rows try roleLookup first, then a
            // case-insensitive match against Persona names, and may still end with null.
            boolean isUser = source == SegmentSource.USER;
            String text = segment.text;
            Persona persona;
            if (isUser) {
                persona = null;
            } else {
                persona = (Persona) viewModel.roleLookup.get(speaker);
                if (persona == null) {
                    // Fall back to the persona whose name matches the speaker, ignoring case.
                    for (Persona candidate : Persona.values()) {
                        if (TextCompare.sameText(candidate.name(), speaker, true)) {
                            persona = candidate;
                            break;
                        }
                    }
                }
            }
            // The initial is the first letter in the speaker name, upper-cased: "  bob" gives "B",
            // while "42" gives "" because it has no letter.
            Character initial = null;
            for (int i = 0; i < speaker.length(); i++) {
                char ch = speaker.charAt(i);
                if (Character.isLetter(ch)) {
                    initial = ch;
                    break;
                }
            }
            String initialText = initial != null ? String.valueOf(Character.toUpperCase(initial.charValue())) : "";
            built.add(new SpeakerSegment(text, isUser, persona, initialText, segment.secondaryText, segment.numericValue, null, DefaultsHolder2.EMPTY));
        }
        AccentSet speakerSegments = CollectionsUtils.toAccentSet(built);
        ReviewState reviewState = viewModel.reviewState;
        // With no review loaded, rows are returned with empty transcript lines.
        if (reviewState == null) {
            return speakerSegments;
        }
        TranscriptList transcript = AgentLookup.buildLookup(reviewState.transcript);
        // Indices of user segments that carry text.
        TextRange segmentIndices = ListFactory.indices(speakerSegments);
        ArrayList userIndices = new ArrayList<>();
        Iterator indexIterator = segmentIndices.iterator();
        while (((RangeIterator) indexIterator).hasNext) {
            Object index = ((BoxedIntIterator) indexIterator).next();
            int position = ((Number) index).intValue();
            // User rows with blank text are left out, so they can never receive transcript lines.
            if (((SpeakerSegment) speakerSegments.get(position)).isUser && !StringUtil.isBlank(((SpeakerSegment) speakerSegments.get(position)).text)) {
                userIndices.add(index);
            }
        }
        // Maps a row index to the transcript lines assigned to it, in transcript order.
        HashMap matches = new HashMap<>();
        if (!userIndices.isEmpty()) {
            int capacity;
            // Keyed by row index in insertion order, so exact and containment matches below prefer
            // the earliest row.
            LinkedHashMap normalizedTexts = new LinkedHashMap<>((capacity = MapUtils.sizeOrDefault(CollectionUtil.sizeOrDefault(userIndices, 10))) < 16 ? 16 : capacity);
            for (Object index : userIndices) {
                normalizedTexts.put(index, TranscriptAligner.normalizeText(((SpeakerSegment) speakerSegments.get(((Number) index).intValue())).text));
            }
            // Assign every transcript line to the user segment it matches best.
            Iterator lineIterator = transcript.listIterator(0);
            while (lineIterator.hasNext()) {
                TranscriptLine line = (TranscriptLine) lineIterator.next();
                String lineText = line.text;
                // Falls back to rawText when text is blank; a line that still normalizes to empty
                // gets no row.
                if (StringUtil.isBlank(lineText)) {
                    lineText = line.rawText;
                }
                String normalized = TranscriptAligner.normalizeText(lineText);
                Integer bestIndex;
                if (normalized.length() != 0) {
                    List lineWords = StringUtil.split(normalized, new char[]{});
                    ArrayList exactIndices = new ArrayList<>();
                    for (Object index : userIndices) {
                        // First tier: the earliest row whose normalized text equals the line
                        // exactly.
                        if (AgentLookup.getValue(normalizedTexts, ((Number) index).intValue()).equals(normalized)) {
                            exactIndices.add(index);
                        }
                    }
                    if (!exactIndices.isEmpty()) {
                        bestIndex = (Integer) ListUtils.first(exactIndices);
                    } else {
                        ArrayList containingIndices = new ArrayList<>();
                        for (Object index : userIndices) {
                            // Both sides are padded with spaces so only whole-word runs count. A
                            // line "go" matches row text "let's go now" but not "going".
                            if (StringUtil.contains(HashUtils2.join(" ", AgentLookup.getValue(normalizedTexts, ((Number) index).intValue()), " "), " " + normalized + " ", false)) {
                                containingIndices.add(index);
                            }
                        }
                        // Containment counts only for lines of at least two words or at least four
                        // characters. "ok" (one word, two characters) therefore skips this tier
                        // rather than matching the first row that contains it.
                        if ((lineWords.size() >= 2 || normalized.length() >= 4) && !containingIndices.isEmpty()) {
                            bestIndex = (Integer) ListUtils.first(containingIndices);
                        } else {
                            // Segments of three or more words that appear inside the line.
                            SegmentTextLookup textLookup = new SegmentTextLookup(normalizedTexts, 0);
                            TextRange positions = ListFactory.indices(userIndices);
                            ArrayList containedPositions = new ArrayList<>();
                            Iterator positionIterator = positions.iterator();
                            while (((RangeIterator) positionIterator).hasNext) {
                                Object position = ((BoxedIntIterator) positionIterator).next();
                                String segmentText = (String) textLookup.invoke(userIndices.get(((Number) position).intValue()));
                                // Third tier: rows of three or more words that appear whole within
                                // the line.
                                if (segmentText.length() > 0 && (StringUtil.split(segmentText, new char[]{}).size() >= 3
                                        && StringUtil.contains(HashUtils2.join(" ", normalized, " "), " " + segmentText + " ", false))) {
                                    containedPositions.add(position);
                                }
                            }
                            // Only a run of consecutive segments counts as a match.
                            Number spanStart = null;
                            // Positions here index userIndices, not rows. Positions [2,3,4] give
                            // pairs (2,3),(3,4), which are consecutive, so the line goes to the
                            // row at userIndices[2]. [1,3] is not consecutive and gives no match.
                            // A single position gives no pairs and matches. Rows between two user
                            // rows do not break a run.
                            if (!containedPositions.isEmpty()) {
                                Iterator pairIterator = containedPositions.iterator();
                                Collection pairs;
                                if (!pairIterator.hasNext()) {
                                    pairs = EmptyList2.INSTANCE;
                                } else {
                                    ArrayList adjacent = new ArrayList<>();
                                    Object previous = pairIterator.next();
                                    while (pairIterator.hasNext()) {
                                        Object current = pairIterator.next();
                                        adjacent.add(new IndexPair(previous, current));
                                        previous = current;
                                    }
                                    pairs = adjacent;
                                }
                                boolean consecutive = true;
                                for (IndexPair pair : (Collection<IndexPair>) pairs) {
                                    int first = ((Number) pair.first).intValue();
                                    if (((Number) pair.second).intValue() != first + 1) {
                                        consecutive = false;
                                        break;
                                    }
                                }
                                if (consecutive) {
                                    spanStart = (Integer) userIndices.get(((Number) ListUtils.firstElement(containedPositions)).intValue());
                                }
                            }
                            if (spanStart != null) {
                                bestIndex = spanStart.intValue();
                            } else if (lineWords.size() >= 3) {
                                // Pick the segment sharing the most words, unless tied or below 75%.
                                SegmentTextLookup wordLookup = new SegmentTextLookup(normalizedTexts, 1);
                                bestIndex = null;
                                boolean tie = false;
                                double maxOverlap = 0.0;
                                // Overlap is the number of line words found in the row's words,
                                // divided by the line's word count, with each row word usable
                                // once. Line "a b b c" against row "b c d" matches b and c once
                                // each: 2/4 = 0.5.
                                for (Number number : (ArrayList<Number>) userIndices) {
                                    int index = number.intValue();
                                    List segWords = StringUtil.split((CharSequence) wordLookup.invoke(index), new char[]{});
                                    double overlap;
                                    if (lineWords.isEmpty()) {
                                        overlap = 0.0;
                                    } else {
                                        // A mutable copy of per-word counts lets each row word be
                                        // consumed only once.
                                        LinkedHashMap remaining = MapUtils.toMutableMap(GroupingCounts.eachCount(new WordGrouping(16, segWords)));
                                        Iterator wordIterator = lineWords.iterator();
                                        int matchCount = 0;
                                        while (wordIterator.hasNext()) {
                                            String word = (String) wordIterator.next();
                                            Integer count = (Integer) remaining.get(word);
                                            int left;
                                            if (count != null) {
                                                left = count;
                                            } else {
                                                left = 0;
                                            }
                                            if (left > 0) {
                                                matchCount++;
                                                left--;
                                                remaining.put(word, left);
                                            }
                                        }
                                        overlap = (double) matchCount / lineWords.size();
                                    }
                                    if (overlap > maxOverlap) {
                                        bestIndex = index;
                                        maxOverlap = overlap;
                                        tie = false;
                                    } else if (overlap == maxOverlap && overlap > 0.0) {
                                        tie = true;
                                    }
                                }
                                // Two rows both scoring 0.8 tie, so neither is chosen; a best
                                // score of 0.7 is below 0.75 and is also rejected.
                                if (tie || !(maxOverlap >= 0.75)) {
                                    bestIndex = null;
                                }
                            } else {
                                // Lines of fewer than three words that failed the earlier tiers
                                // stay unassigned.
                                bestIndex = null;
                            }
                        }
                    }
                } else {
                    bestIndex = null;
                }
                // Unassigned lines are dropped; one row can collect several lines.
                if (bestIndex != null) {
                    Object bucket = matches.get(bestIndex);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        matches.put(bestIndex, bucket);
                    }
                    ((Collection) bucket).add(line);
                }
            }
        }
        ArrayList aligned = new ArrayList<>(CollectionUtil.sizeOrDefault(speakerSegments, 10));
        Iterator segmentIterator = speakerSegments.listIterator(0);
        int index = 0;
        while (segmentIterator.hasNext()) {
            Object item = segmentIterator.next();
            int nextIndex = index + 1;
            // The index turns negative only after int overflow, and that case throws.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            SpeakerSegment segment = (SpeakerSegment) item;
            List candidates = (List) matches.get(index);
            AccentSet matchedLines;
            if (candidates == null || (matchedLines = CollectionsUtils.toAccentSet(candidates)) == null) {
                matchedLines = DefaultsHolder2.EMPTY;
            }
            // A copy is made only when this check fails; otherwise the existing row object is
            // reused.
            if (!Equality.contains(matchedLines, segment.transcriptLines)) {
                segment = SpeakerSegment.copy(segment, null, matchedLines, 127);
            }
            aligned.add(segment);
            index = nextIndex;
        }
        AccentSet relocated = CollectionsUtils.toAccentSet(aligned);
        // With no primary or secondary review items, the aligned rows are the final result and
        // nothing suspends.
        if (((ItemList) reviewState.secondaryItems).isEmpty() && ((ItemList) reviewState.primaryItems).isEmpty()) {
            return relocated;
        }
        return CollectionsUtils.withContext(viewModel.viewModelScope, new SuspendWorker(relocated, reviewState, transcript, viewModel, null, 5), continuation);
    }

    /**
     * Publishes a playback-reset copy of the state with the same compare-and-set retry as the
     * constructor, then launches a SuspendBlock on the view model scope.
     */
    public final void resetPlaybackState() {
        MutableStateHolder stateFlow = this.uiState;
        while (true) {
            Object value = stateFlow.getValue();
            Object newStateObj = SettingsState.copy((SettingsState) value, null, null, null, false, false, null, null, null, null, null, null, false, null, null,
            null, null, null, null, null, null, 0.0, null, null, 0, null, null, null, null, true, null, false, 0.0f, -1, 231);
            if (stateFlow.compareAndSet(value, newStateObj)) break;
        }
        CollectionsUtils.launch(ViewModelScopeProvider.of(this), null, null, new SuspendBlock(this, null, 0), 3);
    }                          

    /**
     * Cancels any running observation first, so at most one review flow per view model is tracked.
     * The new flow is mapped through MenuPresenter, handled by ResumableTaskLambda and launched in
     * the view model scope; its job is kept for the next reload or onCleared.
     */
    public final void reloadReview() {
        CancellableJob j = this.reviewJob;
        if (j != null) {
            j.cancel(null);
        }
        FlowSource reviews = this.observeMeetingReview.invoke(this.meetingId);
        MenuPresenter transform = new MenuPresenter(this, null, 8);
        MappedFlow mapped = new MappedFlow(reviews, 2, transform);
        ResumableTaskLambda handler = new ResumableTaskLambda(this, null, 16);
        this.reviewJob = Equality.launchIn(new OperatorFlow(mapped, handler, 2), ViewModelScopeProvider.of(this));
    }

    /**
     * Cancels both jobs and releases the player before the base class cleanup; either job may be
     * null.
     */
    @Override
    public final void onCleared() {
        CancellableJob j = this.reviewJob;
        if (j != null) {
            j.cancel(null);
        }
        CancellableJob k = this.playbackJob;
        if (k != null) {
            k.cancel(null);
        }
        this.meetingWavPlayer.release();
        super.onCleared();
    }
}
