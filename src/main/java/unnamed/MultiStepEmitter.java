/*
 * A flow collector whose kind tag picks one reaction to each emitted value, casting its single
 * target to the type that branch expects. Kinds 0, 1 and 5 may suspend and return the suspension
 * marker when their delegate suspends, and unit otherwise. Every other branch finishes at once and
 * returns unit. Kind 2 drives analytics identify and reset from a profile/flag pair. Kinds 4 and 8
 * swap state with compare-and-set retry loops. Kind 6 pauses and resumes a meeting around audio
 * interruptions, and kind 7 maps top-up results to toasts. The rest forward to a channel, pager,
 * handwriting, writer or slider.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.fennolor.aimatee.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MultiStepEmitter implements FlowCollector2 {
    /**
     * 0 to 8 select branches; any other value drives the slider.
     */
    public final int kind;
    /**
     * Shared by all branches, each casting it to its own type.
     */
    public final Object target;

    public MultiStepEmitter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation2 continuation) {
        // Only kind 7 sets this.
        Integer message = null;
        f56 unit = f56.a;
        switch (this.kind) {
            case 0: {
                // Kind 0: the event goes into the sink's channel. A suspension marker from send is
                // passed up, so the collector suspends too.
                Object sent = ((ToggleEventChannel) ((ToggleEventSink) this.target)).channel.send((ToggleEvent) obj, continuation);
                return sent != iw0.COROUTINE_SUSPENDED ? unit : sent;
            }
            case 1: {
                PagerScroller scroller = (PagerScroller) this.target;
                // Kind 1: scrolls by the gap between the emitted index and the current one. At
                // index 2, an emitted 5 scrolls by 3 and an emitted 1 by -1.
                Object scrolled = LazyFactory.scrollBy(scroller, ((Number) obj).intValue() - scroller.state.index(), continuation);
                return scrolled != iw0.COROUTINE_SUSPENDED ? unit : scrolled;
            }
            case 2:
                // Kind 2: the value pairs a profile, which may be null, with a flag. Identify runs
                // only for a non-null profile with the flag true. Anything else falls through to
                // the reset path.
                KeyValue keyValue3 = (KeyValue) obj;
                SessionCoordinator sessionCoordinator = (SessionCoordinator) this.target;
                UserProfile userProfile = (UserProfile) keyValue3.first;
                boolean boolValue = ((Boolean) keyValue3.second).booleanValue();
                if (userProfile != null) {
                    String str = userProfile.userId;
                    if (boolValue) {
                        AuthSession authSession = sessionCoordinator.session;
                        // Some traits may be null; those are dropped below before sending.
                        KeyValue[] keyValueArr = new KeyValue[5];
                        keyValueArr[0] = new KeyValue("role", userProfile.role.name());
                        keyValueArr[1] = new KeyValue("english_level", userProfile.englishLevel.name());
                        keyValueArr[2] = new KeyValue("native_language", userProfile.nativeLanguage);
                        keyValueArr[3] = new KeyValue("needs_onboarding", userProfile.needsOnboarding);
                        keyValueArr[4] = new KeyValue("account_created_at", userProfile.createdAt);
                        Map traits = MapFactory.mapOfPairs(keyValueArr);
                        EventBus eventBus = (EventBus) authSession;
                        // Without consent nothing is sent, but the coordinator is still marked
                        // identified below.
                        if (eventBus.consent.isGranted()) {
                            // Only traits with a value are sent
                            ArrayList list = new ArrayList<>();
                            for (Map.Entry entry : (Set<Map.Entry>) traits.entrySet()) {
                                String key = (String) entry.getKey();
                                Object value = entry.getValue();
                                if (value != null) {
                                    list.add(new KeyValue(key, value));
                                }
                            }
                            Map setTraits = MapFactory.pairsToMap(list);
                            // An empty trait map becomes null, so no user properties are passed
                            // on.
                            Map userProperties = setTraits.isEmpty() ? null : setTraits;
                            AnalyticsClientCompanion companion = AnalyticsClient.companion;
                            AnalyticsClient client = AnalyticsClient.shared;
                            // The label lets the duplicate-$set check leave the whole identify
                            // step early.
                            identify: {
                                // A disabled client, or one that refuses the call, skips all
                                // identify work without logging.
                                if (client.isEnabled() && client.canCall("identify", false)) {
                                    if (StringUtil.isBlank(str)) {
                                        AnalyticsConfig config = client.config;
                                        if (config != null) {
                                            AnalyticsLogger logger = config.logger;
                                            if (logger != null) {
                                                logger.log("identify call not allowed, distinctId is invalid: " + str + ".");
                                            }
                                        }
                                    } else {
                                        // The current id is read before anything changes, to
                                        // compare with the new id and to keep it as the anonymous
                                        // id.
                                        String formerId = client.getDistinctId();
                                        Map properties = new LinkedHashMap<>();
                                        String anonymousId = client.getAnonymousId();
                                        // A blank anonymous id is only logged; identify goes on
                                        // without $anon_distinct_id.
                                        if (!StringUtil.isBlank(anonymousId)) {
                                            properties.put("$anon_distinct_id", anonymousId);
                                        } else {
                                            AnalyticsConfig config = client.config;
                                            if (config != null) {
                                                AnalyticsLogger logger = config.logger;
                                                if (logger != null) {
                                                    logger.log("identify called with invalid anonymousId: " + anonymousId + ".");
                                                }
                                            }
                                        }
                                        boolean sameId = formerId.equals(str);
                                        // A full identify runs only when the id changes on a
                                        // client not yet identified. A changed id on an identified
                                        // client reaches the "already identified" log. The same id
                                        // with properties sends $set; the same id without
                                        // properties also just logs.
                                        if (!sameId && !client.isIdentified()) {
                                            synchronized (client.identifiedLock) {
                                                client.setIdentified(true);
                                            }
                                            CaptureDefaults.capture(client, "$identify", str, properties, userProperties, 96);
                                            if (!StringUtil.isBlank(formerId)) {
                                                // The old id is kept as anonymousId only when it is
                                                // not blank.
                                                client.preferences().setValue("anonymousId", formerId);
                                            } else {
                                                AnalyticsConfig config = client.config;
                                                if (config != null) {
                                                    AnalyticsLogger logger = config.logger;
                                                    if (logger != null) {
                                                        logger.log("identify called with invalid former distinctId: "
                                                                + formerId + ".");
                                                    }
                                                }
                                            }
                                            client.preferences().setValue("distinctId", str);
                                            client.saveUserProperties(userProperties, null);
                                            if (client.reloadFlagsOnIdentify) {
                                                client.reloadFeatureFlags(null);
                                            }
                                        } else if (sameId && userProperties != null && !userProperties.isEmpty()) {
                                            // Same id with non-empty properties: a $set event is
                                            // sent instead of $identify.
                                            KeyValue[] setPairs = new KeyValue[3];
                                            // The properties and the call map are TreeMaps, so
                                            // their keys come in sorted order when turned into
                                            // text for the duplicate check.
                                            TreeMap sortedProperties = SortedMaps.toSortedMap(userProperties);
                                            setPairs[0] = new KeyValue("distinct_id", str);
                                            setPairs[1] = new KeyValue("userPropertiesToSet", sortedProperties);
                                            setPairs[2] = new KeyValue("userPropertiesToSetOnce", null);
                                            TreeMap setCall = new TreeMap<>();
                                            MapFactory.putPairs(setCall, setPairs);
                                            AnalyticsConfig config = client.config;
                                            String serialized;
                                            JsonSerializer serializer;
                                            // Falls back to toString when there is no config or
                                            // serializer, or when the serializer returns null.
                                            if (config == null || (serializer = config.serializer()) == null
                                                    || (serialized = serializer.serialize(setCall)) == null) {
                                                serialized = setCall.toString();
                                            }
                                            // Skip a $set with the same properties as the last one
                                            synchronized (client.setLock) {
                                                // Compare and store happen under one lock, so of two
                                                // racing calls with equal text only the first gets
                                                // through.
                                                if (Equality.areEqual(client.lastSetProperties, serialized)) {
                                                    AnalyticsConfig config1 = client.config;
                                                    if (config1 != null) {
                                                        AnalyticsLogger logger = config1.logger;
                                                        if (logger != null) {
                                                            logger.log("A duplicate identify call was made with the same properties. The $set event has been ignored.");
                                                        }
                                                    }
                                                    break identify;
                                                }
                                                client.lastSetProperties = serialized;
                                            }
                                            CaptureDefaults.capture(client, "$set", str, null, userProperties, 100);
                                        } else {
                                            AnalyticsConfig config = client.config;
                                            if (config != null) {
                                                AnalyticsLogger logger = config.logger;
                                                if (logger != null) {
                                                    logger.log("already identified with id: " + str + ".");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Logged whenever consent is granted, even when identify was skipped
                            // or deduplicated.
                            Logger2.tree.info("PostHog.identify userId=%s traits=%s", str, setTraits);
                        }
                        // Set whether or not consent allowed anything to be sent.
                        sessionCoordinator.identified = true;
                        Logger2.tree.debug("Analytics identified user=%s", str);
                        return unit;
                    }
                }
                // Reached for a null profile or a false flag. Reset is sent only with consent, but
                // the identified mark clears either way, so a repeat emission does nothing.
                if (sessionCoordinator.identified) {
                    if (((EventBus) sessionCoordinator.session).consent.isGranted()) {
                        AnalyticsClient.companion.reset();
                        Logger2.tree.info("PostHog.reset");
                    }
                    sessionCoordinator.identified = false;
                    Logger2.tree.debug("Analytics identity reset (signed out or consent withdrawn)");
                    return unit;
                }
                return unit;
            case 3:
                // Kind 3: starts stylus handwriting on the target's view; below API 34 it does
                // nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    ((ActionModeListener) this.target).inputMethodManager().startStylusHandwriting((View) ((ActionModeListener) this.target).view);
                    return unit;
                }
                return unit;
            case 4:
                // Kind 4: the value is a playback status for this view model.
                PlaybackStatus playbackStatus = (PlaybackStatus) obj;
                CallSummaryViewModel viewModel = (CallSummaryViewModel) this.target;
                bi5 stateFlow = viewModel.state;
                // Retry until the state is swapped without a concurrent change
                while (true) {
                    Object value = stateFlow.getValue();
                    CallSummaryUiState callSummaryUiState = (CallSummaryUiState) value;
                    // isPlaying becomes true only when the status is playing and its call id
                    // equals this view model's. A status for another call sets it false. All other
                    // fields are copied from the state just read.
                    if (stateFlow.i(value, CallSummaryUiState.copy(callSummaryUiState, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, playbackStatus.isPlaying && Equality.areEqual(playbackStatus.callId, viewModel.callId), null, -536870913))) {
                        return unit;
                    }
                }
            case 5:
                // Kind 5: a closed writer is left alone; otherwise it flushes, and a suspension
                // marker is passed up.
                Object result5 = unit;
                DataWriter dataWriter = (DataWriter) this.target;
                if (!(dataWriter.state.current() instanceof ClosedMarker)) {
                    Object flushed = DataWriter.flush(dataWriter, true, continuation);
                    if (flushed == iw0.COROUTINE_SUSPENDED) {
                        result5 = flushed;
                    }
                }
                return result5;
            case 6:
                // Kind 6: true means audio was interrupted. The UI state is read once, before any
                // change below.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MeetingActiveViewModel meetingActiveViewModel = (MeetingActiveViewModel) this.target;
                meetingActiveViewModel.isMuted = booleanValue;
                MeetingActiveUiState meetingActiveUiState = (MeetingActiveUiState) meetingActiveViewModel.uiState.getValue();
                if (booleanValue) {
                    // A live meeting only records isMuted and ignores the interruption.
                    if (!meetingActiveUiState.isMeetingLive()) {
                        Logger2.tree.debug("MeetingActive: audio interrupted — pausing");
                        if (meetingActiveUiState.isMicRecording) {
                            meetingActiveViewModel.resetSession();
                        }
                        meetingActiveViewModel.meetingState.audioInterrupted = true;
                        if (!meetingActiveUiState.isPaused) {
                            // sessionEnded records that this handler did the pausing. A pause made
                            // elsewhere leaves it false, so returning audio will not resume it.
                            meetingActiveViewModel.sessionEnded = true;
                            meetingActiveViewModel.setPaused(true);
                            CancellableJob cueJob = meetingActiveViewModel.cueJob;
                            if (cueJob != null) {
                                cueJob.cancel(null);
                            }
                        }
                    }
                } else {
                    meetingActiveViewModel.meetingState.audioInterrupted = false;
                    // Resumes only a pause this handler made, then restarts the cue the
                    // interruption cancelled.
                    if (meetingActiveViewModel.sessionEnded) {
                        Logger2.tree.debug("MeetingActive: audio back — resuming");
                        meetingActiveViewModel.sessionEnded = false;
                        meetingActiveViewModel.setPaused(false);
                        meetingActiveViewModel.restartCue();
                    }
                }
                return unit;
            case 7:
                // Kind 7: granted and pending results always toast. Failed and rejected results
                // toast only when notifyUser is set, and any other result shows nothing.
                TopUpResult topUpResult = (TopUpResult) obj;
                if (topUpResult instanceof TopUpGranted) {
                    message = new Integer(R.string.topup_granted_toast);
                } else if (topUpResult instanceof TopUpPending) {
                    message = new Integer(R.string.topup_pending_toast);
                } else if (topUpResult instanceof TopUpFailed) {
                    message = ((TopUpFailed) topUpResult).notifyUser ? new Integer(R.string.topup_failed_toast) : null;
                } else if (topUpResult instanceof TopUpRejected) {
                    message = ((TopUpRejected) topUpResult).notifyUser ? new Integer(R.string.topup_rejected_toast) : null;
                }
                if (message != null) {
                    ((SubscriptionBillingManager) this.target).showToast(message);
                }
                return unit;
            case 8:
                // Kind 8: replaces the first turn with the same id, or else appends. With turns
                // [a, b], an updated b replaces index 1, and a new c gives [a, b, c]. The swap is
                // retried until no concurrent change intervenes.
                PronunciationTurn pronunciationTurn = (PronunciationTurn) obj;
                bi5 turnsState = ((DeckViewModel) this.target).state;
                while (true) {
                    Object value2 = turnsState.getValue();
                    PronunciationSessionState pronunciationSessionState = (PronunciationSessionState) value2;
                    List<PronunciationTurn> list = pronunciationSessionState.turns;
                    Iterator<PronunciationTurn> it = list.iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (Equality.areEqual(it.next().id, pronunciationTurn.id)) {
                            break;
                        }
                        i++;
                    }
                    ChoiceList updatedTurns;
                    if (i >= 0) {
                        // The current list is copied, not changed, so the value compared in the
                        // swap stays intact on retry.
                        ArrayList<PronunciationTurn> replaced = new ArrayList<>(list);
                        replaced.set(i, pronunciationTurn);
                        updatedTurns = CollectionsUtils.toChoiceList(replaced);
                    } else {
                        updatedTurns = CollectionsUtils.toChoiceList(ListOps.appended(list, pronunciationTurn));
                    }
                    if (turnsState.i(value2, PronunciationSessionState.copy(pronunciationSessionState, null, false, updatedTurns, null, false, 55))) {
                        return unit;
                    }
                }
            // Any other kind: the emitted number, as a float, goes to the slider state.
            default:
                ((SliderModel) this.target).state.update(((Number) obj).floatValue());
                return unit;
        }
    }
}
