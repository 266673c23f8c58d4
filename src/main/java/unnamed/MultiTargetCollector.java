/*
 * Routes values from three flows to three view models through one collector class. Kind 0 handles
 * practice deck interaction events, kind 1 hands dashboard stats to a weekly report view model,
 * and any other kind applies audio playback updates to a shadowing view model. The target is cast
 * to the view model type for its kind on every call, so a mismatched pair fails with
 * ClassCastException. State changes go through compareAndSet retry loops on each view model's
 * uiState holder. getFunctionDelegate builds a bound reference to the matching view model method,
 * and equals and hashCode both rest on that reference.
 */
package unnamed;

import android.content.Context;

import com.fennolor.aimatee.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiTargetCollector implements FlowCollector2, FunctionAdapter {
    /**
     * Branch selector. Only 0 and 1 are named; every other value takes the shadowing playback
     * branch, in emit and getFunctionDelegate alike.
     */
    public final int kind;
    public final Object target;

    public MultiTargetCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                InteractionEvent interactionEvent = (InteractionEvent) obj;
                PracticeDeckViewModel practiceDeckViewModel = (PracticeDeckViewModel) obj2;
                MutableStateHolder mutableState = practiceDeckViewModel.uiState;
                // Only CardCompleted and ErrorEvent are handled; any other event reaches
                // CoroutineErrors.unreachable.
                if (!(interactionEvent instanceof CardCompleted)) {
                    if (interactionEvent instanceof ErrorEvent) {
                        ErrorEventKind errorEventKind = ((ErrorEvent) interactionEvent).kind;
                        if (errorEventKind == ErrorEventKind.DAILY_LIMIT) {
                            // The deck map is changed in place through Map.Entry.setValue, so no
                            // new map is built and the later currentCards call sees the reset
                            // cards.
                            Set entries = practiceDeckViewModel.deckById.entrySet();
                            entries.getClass();
                            for (Map.Entry entry : (Set<Map.Entry>) entries) {
                                Object value = entry.getValue();
                                value.getClass();
                                PracticeCardData practiceCardData = (PracticeCardData) value;
                                // Unfinished, unlocked cards are reset once the daily limit is hit
                                if (practiceCardData.status != CardStatus.COMPLETED && !practiceCardData.locked) {
                                    entry.setValue(PracticeCardData.copy$default(practiceCardData, null, null, 0, 8191));
                                }
                            }
                            // Rebuild the UI state from the latest value and retry until
                            // compareAndSet succeeds, so an update made between the read and the
                            // write is not overwritten. currentCards is recomputed on each
                            // attempt.
                            Object value2 = mutableState.getValue();
                            PracticeDeckUiState practiceDeckUiState = (PracticeDeckUiState) value2;
                            PracticeDeckUiState updatedState = PracticeDeckUiState.copy$default(practiceDeckUiState, null, null, PracticeDeckViewModel.currentCards(practiceDeckViewModel), 0, 0, 0, null, false, 0, 0, 0, null, 0, null, null, null, null, 0, false, true, null, null, null, null, null, null, false, 0, false, false, 1073217531);
                            while (!mutableState.compareAndSet(value2, updatedState)) {
                                value2 = mutableState.getValue();
                                practiceDeckUiState = (PracticeDeckUiState) value2;
                                updatedState = PracticeDeckUiState.copy$default(practiceDeckUiState, null, null, PracticeDeckViewModel.currentCards(practiceDeckViewModel), 0, 0, 0, null, false, 0, 0, 0, null, 0, null, null, null, null, 0, false, true, null, null, null, null, null, null, false, 0, false, false, 1073217531);
                            }
                        }
                        // Every error kind, daily limit included, ends with a notice. The string
                        // is chosen by the ordinal of the error kind, so reordering those enum
                        // constants changes which message shows.
                        Context context = practiceDeckViewModel.app;
                        switch (errorEventKind.ordinal()) {
                            case 0: {
                                String message = context.getString(R.string.meta_warmup_action_failed);
                                message.getClass();
                                // showNotice receives the localized string resolved through the
                                // app context.
                                practiceDeckViewModel.showNotice(message);
                                return unit;
                            }
                            case 1: {
                                String message = context.getString(R.string.meta_deck_mic_unavailable);
                                message.getClass();
                                practiceDeckViewModel.showNotice(message);
                                return unit;
                            }
                            case 2: {
                                String message = context.getString(R.string.meta_warmup_shadow_too_short);
                                message.getClass();
                                practiceDeckViewModel.showNotice(message);
                                return unit;
                            }
                            case 3: {
                                String message = context.getString(R.string.meta_warmup_shadow_failed);
                                message.getClass();
                                practiceDeckViewModel.showNotice(message);
                                return unit;
                            }
                            case 4: {
                                String message = context.getString(R.string.meta_deck_different_sentence);
                                message.getClass();
                                practiceDeckViewModel.showNotice(message);
                                return unit;
                            }
                            case 5: {
                                String message = context.getString(R.string.meta_deck_shadow_cap);
                                message.getClass();
                                practiceDeckViewModel.showNotice(message);
                                return unit;
                            }
                            case 6: {
                                String message = context.getString(R.string.deck20_limit_notice);
                                message.getClass();
                                practiceDeckViewModel.showNotice(message);
                                return unit;
                            }
                            default:
                                // An ordinal outside 0 to 6 is treated as unreachable, and emit
                                // returns null.
                                CoroutineErrors.unreachable();
                                return null;
                        }
                    }
                    CoroutineErrors.unreachable();
                    return null;
                }
                CardCompleted cardCompleted = (CardCompleted) interactionEvent;
                PracticeCardData card = cardCompleted.card;
                // The sound is WRONG only when the flag is exactly Boolean.FALSE; a TRUE or null
                // flag plays CORRECT.
                Boolean selectedFlag = PracticeDeckComposeFeatureKt.selectedFlag(card);
                practiceDeckViewModel.soundEffects.play2(Equality.areEqual(selectedFlag, Boolean.FALSE) ? SoundPlayer.SoundOutcome.WRONG : SoundPlayer.SoundOutcome.CORRECT);
                // The analytics payload carries the card's kind and stage names and the same flag.
                practiceDeckViewModel.eventSink.post(new AnalyticsPayload(card.kind.name(), card.stage.name(), selectedFlag, null, 24));
                // The page job below reads requestedPage from uiState after this call returns.
                practiceDeckViewModel.applyCardResult(card, cardCompleted.xpAwarded, cardCompleted.deck, cardCompleted.attemptId, null);
                CoroutineJob pageJob = practiceDeckViewModel.pageJob;
                // Any earlier page job is cancelled before the new one is stored, so only the
                // newest reload is kept in pageJob and older ones are asked to stop.
                if (pageJob != null) {
                    pageJob.cancel(null);
                }
                // The reload is launched in the view model scope with a RetryDelayContinuation
                // built from the requested page in the current uiState value.
                practiceDeckViewModel.pageJob = CoroutineBuilders.launch(ViewModelScopeProvider.viewModelScope(practiceDeckViewModel), null, null, new RetryDelayContinuation(((PracticeDeckUiState) mutableState.getValue()).requestedPage, null, practiceDeckViewModel), 3);
                return unit;
            }
            case 1:
                // Kind 1 just forwards the stats to the view model's applyDashboard.
                WeeklyReportViewModel.access$applyDashboard((WeeklyReportViewModel) obj2, (DashboardStats) obj);
                return unit;
            default: {
                AudioPlayback audioPlayback = (AudioPlayback) obj;
                ShadowingViewModel shadowingViewModel = (ShadowingViewModel) obj2;
                MutableStateHolder mutableState2 = shadowingViewModel.uiState;
                AudioRef lastAudioRef = shadowingViewModel.lastAudioRef;
                // Either URI is null when the view model holds no corresponding audio reference.
                String attemptUri = lastAudioRef == null ? null : lastAudioRef.uri;
                AudioRef referenceAudio = shadowingViewModel.referenceAudio;
                String referenceUri = referenceAudio != null ? referenceAudio.uri : null;
                String playbackUri = audioPlayback.uri;
                ExtentType extentType = audioPlayback.extentType;
                PlaybackStatus status = audioPlayback.status;
                // True when the event comes from the on-device text-to-speech stream, which is
                // identified by a fixed URI.
                boolean isDeviceTts = Equality.areEqual(playbackUri, "aimatee-device-tts://shadowing");
                // Autoplay shortcut: a completed playback of the attempt clip, or of device speech
                // after stopping, restarts the line audio at position 0. This happens only while
                // autoplay and the view model are active and the state is ListenState, and it
                // skips every other update for this event.
                if (status == PlaybackStatus.COMPLETED && shadowingViewModel.isAutoplay && shadowingViewModel.isActive
                        && (Equality.areEqual(playbackUri, attemptUri) || (isDeviceTts && shadowingViewModel.isStopped))
                        && mutableState2.getValue() instanceof ShadowingUiState.ListenState) {
                    shadowingViewModel.playLineAudio(0L);
                } else {
                    WordPlaybackRequest wordPlaybackRequest = shadowingViewModel.pendingPlayback;
                    // Keep the pending word request only if this playback event belongs to it
                    if (wordPlaybackRequest != null) {
                        String requestUrl = wordPlaybackRequest.url;
                        // A device speech event keeps the request only when the request's url is
                        // null. A non-ATTEMPT clip keeps it only when the playback URI equals that
                        // url. An ATTEMPT clip keeps it only for a SEGMENT event on the reference
                        // URI. Example: a MODEL request with url u and an event for another URI
                        // leave the local request null.
                        if (isDeviceTts) {
                            if (requestUrl != null) {
                                wordPlaybackRequest = null;
                            }
                        } else if (wordPlaybackRequest.clip != ClipType.ATTEMPT) {
                            if (!Equality.areEqual(playbackUri, requestUrl)) {
                                wordPlaybackRequest = null;
                            }
                        } else if (extentType != ExtentType.SEGMENT || !Equality.areEqual(playbackUri, referenceUri)) {
                            wordPlaybackRequest = null;
                        }
                    }
                    // A matching request that is not yet confirmed is replaced in the view model
                    // by a confirmed copy. The local variable keeps the unconfirmed one for the
                    // rest of this call.
                    if (wordPlaybackRequest != null) {
                        WordPlaybackRequest currentRequest = shadowingViewModel.pendingPlayback;
                        if (currentRequest != null && !currentRequest.confirmed) {
                            shadowingViewModel.pendingPlayback = new WordPlaybackRequest(wordPlaybackRequest.index, wordPlaybackRequest.clip, wordPlaybackRequest.url, true);
                        }
                    }
                    Object value3;
                    ShadowingUiState newState;
                    // Same read-copy-compareAndSet retry as above; states other than ListenState
                    // and ModelState are written back unchanged.
                    do {
                        value3 = mutableState2.getValue();
                        newState = (ShadowingUiState) value3;
                        if (newState instanceof ShadowingUiState.ListenState) {
                            ShadowingUiState.ListenState listenState = (ShadowingUiState.ListenState) newState;
                            ShadowingUiLine shadowingUiLine = listenState.line;
                            // Events that are neither for the attempt URI nor from stopped device
                            // speech change the listen state only when they are for the reference
                            // URI. Even then, the state must be playing, buffering or have a
                            // karaoke index other than -1, and the change resets its playback
                            // fields with index -1. Otherwise the state is kept.
                            if (!Equality.areEqual(playbackUri, attemptUri) && (!isDeviceTts || !shadowingViewModel.isStopped)) {
                                if ((Equality.areEqual(playbackUri, referenceUri) || (extentType == ExtentType.SEGMENT && Equality.areEqual(playbackUri, attemptUri))) && (listenState.isPlaying || listenState.isBuffering || listenState.karaokeIndex != -1)) {
                                    newState = ShadowingUiState.ListenState.copy$default(listenState, null, false, false, 0L, 0L, 0.0f, false, -1, null, null, 3827);
                                }
                            } else {
                                // Each status ordinal maps to a listen state copy. Several of
                                // these branches also set recordingStartedAt on the view model.
                                // Because this runs inside the retry loop, a failed compareAndSet
                                // repeats the write.
                                switch (status.ordinal()) {
                                    case 0:
                                        newState = ShadowingUiState.ListenState.copy$default(listenState, null, false, false, 0L, 0L, 0.0f, false, -1, null, null, 3827);
                                        break;
                                    case 1:
                                    case 2:
                                        shadowingViewModel.recordingStartedAt = audioPlayback.positionMs;
                                        newState = ShadowingUiState.ListenState.copy$default(listenState, null, false, true, audioPlayback.positionMs, 0L, 0.0f, false, 0, null, null, 4067);
                                        break;
                                    case 3: {
                                        long position = shadowingViewModel.recordingStartedAt = audioPlayback.positionMs;
                                        // A non-positive duration from the player keeps the
                                        // duration already in the state. For example, durationMs 0
                                        // leaves listenState.durationMs in place, while 4200
                                        // replaces it.
                                        Long l = audioPlayback.durationMs > 0 ? Long.valueOf(audioPlayback.durationMs) : null;
                                        // The highlighted word index comes from
                                        // SpeechScoring.findSegmentIndex over the line's words at
                                        // the current position.
                                        newState = ShadowingUiState.ListenState.copy$default(listenState, null, true, false, position, l != null ? l.longValue() : listenState.durationMs, 0.0f, false, SpeechScoring.findSegmentIndex(shadowingUiLine.words, audioPlayback.positionMs), null, null, 3779);
                                        break;
                                    }
                                    case 4: {
                                        long position = audioPlayback.positionMs;
                                        shadowingViewModel.recordingStartedAt = position;
                                        newState = ShadowingUiState.ListenState.copy$default(listenState, null, false, false, position, 0L, 0.0f, false, SpeechScoring.findSegmentIndex(shadowingUiLine.words, position), null, null, 3811);
                                        break;
                                    }
                                    case 5:
                                        // This status pins the position to the view model's full
                                        // line duration.
                                        shadowingViewModel.recordingStartedAt = shadowingViewModel.lineDurationMs;
                                        newState = ShadowingUiState.ListenState.copy$default(listenState, null, false, false, shadowingViewModel.lineDurationMs, 0L, 0.0f, false, -1, null, null, 3811);
                                        break;
                                    case 6:
                                        // The error status marks the listen state with
                                        // PLAYBACK_FAILED.
                                        newState = ShadowingUiState.ListenState.copy$default(listenState, null, false, false, 0L, 0L, 0.0f, false, -1, AudioPlaybackError.PLAYBACK_FAILED, null, 2803);
                                        break;
                                    default:
                                        CoroutineErrors.unreachable();
                                        return null;
                                }
                            }
                        } else if (newState instanceof ShadowingUiState.ModelState) {
                            ShadowingUiState.ModelState modelState2 = (ShadowingUiState.ModelState) newState;
                            WordPlaybackRequest pendingRequest = shadowingViewModel.pendingPlayback;
                            ClipType clip;
                            // Clip choice for the model state: a SEGMENT event gives none. Device
                            // speech gives MODEL only when the pending request has a url. The
                            // attempt URI gives MODEL, the reference URI gives ATTEMPT, and any
                            // other URI gives none.
                            if (extentType != ExtentType.SEGMENT) {
                                if (isDeviceTts) {
                                    clip = (pendingRequest != null ? pendingRequest.url : null) == null ? null : ClipType.MODEL;
                                } else if (!Equality.areEqual(playbackUri, attemptUri)) {
                                    clip = Equality.areEqual(playbackUri, referenceUri) ? ClipType.ATTEMPT : null;
                                } else {
                                    clip = ClipType.MODEL;
                                }
                            } else {
                                clip = null;
                            }
                            // The derived clip and request index fill the model slots only when
                            // the event has a model part, and the attempt slots only when it has
                            // an attempt part. The attempt clip falls back to the matched
                            // request's clip.
                            ClipType modelClip = audioPlayback.hasModel() ? clip : null;
                            ClipType attemptClip;
                            if (audioPlayback.hasAttempt()) {
                                attemptClip = clip != null ? clip : wordPlaybackRequest != null ? wordPlaybackRequest.clip : null;
                            } else {
                                attemptClip = null;
                            }
                            WordPlaybackRequest modelRequest = audioPlayback.hasModel() ? wordPlaybackRequest : null;
                            // An ERROR status records PLAYBACK_FAILED; any other status keeps the
                            // existing error.
                            AudioPlaybackError playbackError = status == PlaybackStatus.ERROR ? AudioPlaybackError.PLAYBACK_FAILED : modelState2.playbackError;
                            newState = ShadowingUiState.ModelState.copy$default(modelState2, null, null, modelClip, attemptClip,
                                    modelRequest != null ? Integer.valueOf(modelRequest.index) : null,
                                    modelRequest != null ? modelRequest.clip : null,
                                    audioPlayback.hasAttempt() && wordPlaybackRequest != null ? Integer.valueOf(wordPlaybackRequest.index) : null,
                                    audioPlayback.hasAttempt() && wordPlaybackRequest != null ? wordPlaybackRequest.clip : null,
                                    0.0f, playbackError, 11783);
                        }
                    } while (!mutableState2.compareAndSet(value3, newState));
                    // A failed model clip falls back to the word's own audio, if any
                    if (status == PlaybackStatus.ERROR && shadowingViewModel.isActive && wordPlaybackRequest != null) {
                        // The word's own audio URL is looked up by index in the current ModelState
                        // line. getOrNull yields null for an out-of-range index, which skips the
                        // retry.
                        int wordIndex = wordPlaybackRequest.index;
                        if (wordPlaybackRequest.clip == ClipType.MODEL && wordPlaybackRequest.url != null) {
                            Object value4 = mutableState2.getValue();
                            ShadowingUiState.ModelState modelState3 = value4 instanceof ShadowingUiState.ModelState ? (ShadowingUiState.ModelState) value4 : null;
                            List words;
                            ShadowingWord word;
                            String modelUri;
                            if (modelState3 != null && (words = modelState3.line.words) != null && (word = (ShadowingWord) CollectionsUtils.getOrNull(wordIndex, words)) != null) {
                                modelUri = word.audioUrl;
                            } else {
                                modelUri = null;
                            }
                            if (modelUri != null) {
                                // The new request has a null url, so if this fallback also fails,
                                // the url check above no longer matches and no further retry
                                // starts.
                                shadowingViewModel.pendingPlayback = new WordPlaybackRequest(wordIndex, ClipType.MODEL, null, false);
                                shadowingViewModel.player.playUrl(modelUri);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // All three branches apply the same rule: the other object must be both a FlowCollector2
        // and a FunctionAdapter, with an equal function delegate.
        int i = this.kind;
        boolean isEqual = false;
        switch (i) {
            case 0:
                if ((obj instanceof FlowCollector2) && (obj instanceof FunctionAdapter)) {
                    isEqual = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                break;
            case 1:
                if ((obj instanceof FlowCollector2) && (obj instanceof FunctionAdapter)) {
                    isEqual = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                break;
            default:
                if ((obj instanceof FlowCollector2) && (obj instanceof FunctionAdapter)) {
                    isEqual = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                break;
        }
        return isEqual;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        int i = this.kind;
        Object obj = this.target;
        // Each call builds a new bound reference naming the view model method that the matching
        // emit branch stands for, together with its JVM signature.
        switch (i) {
            case 0:
                return new BoundFunctionReference(2, 4, PracticeDeckViewModel.class, (PracticeDeckViewModel) obj, "onInteractionEvent", "onInteractionEvent(Lcom/fennolor/aimatee/feature/aimateemeta/viewmodel/PracticeCardEvent;)V");
            case 1:
                return new BoundFunctionReference(2, 4, WeeklyReportViewModel.class, (WeeklyReportViewModel) obj, "applyDashboard", "applyDashboard(Lcom/fennolor/aimatee/domain/model/DashboardStats;)V");
            default:
                return new BoundFunctionReference(2, 4, ShadowingViewModel.class, (ShadowingViewModel) obj, "applyPlayback", "applyPlayback(Lcom/fennolor/aimatee/ui/component/practice/AudioPlayback;)V");
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from the function delegate in every branch, matching what equals
        // compares.
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
