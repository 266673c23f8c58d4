/*
 * Collects values from several flows into one VoiceCallViewModel, with kind fixing how emit reads
 * its argument: 0 a QuotaState, 1 a VoiceEvent, 2 an interruption flag, 3 an active flag, 4 an
 * AgentTurnEvent, and any other value a transcript list. Most branches read currentState, build a
 * new state with VoiceCallState.copyWith and publish it with setState. Alongside that they cancel
 * or launch the coroutine jobs kept in retryJob, watchdogJob and uploadJob and stamp wall-clock
 * times on the latencyTurn record. Completed branches return f56.a; an AgentTurnEvent of a type
 * not handled ends in CoroutineErrors.unreachable and a null return.
 */
package unnamed;

import java.util.Base64;
import java.util.Iterator;
import java.util.List;

public final class VoiceCallEventHandler implements FlowCollector2 {
    public final int kind;
    public final VoiceCallViewModel viewModel;

    public VoiceCallEventHandler(VoiceCallViewModel voiceCallViewModel, int i) {
        this.kind = i;
        this.viewModel = voiceCallViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        f56 unit = f56.a;
        VoiceCallViewModel voiceCallViewModel = this.viewModel;
        switch (this.kind) {
            // Kind 0 only stores the resolved plan in subscriptionTier and publishes no new state.
            case 0:
                voiceCallViewModel.subscriptionTier = ((QuotaState) obj).resolvePlan();
                return unit;
            case 1:
                VoiceEvent voiceEvent = (VoiceEvent) obj;
                // An IdleState2 event tears the turn down: retry and watchdog jobs are cancelled
                // and their fields cleared, the utterance is abandoned, and the phase becomes
                // IdlePhase.
                if (Equality.areEqual(voiceEvent, IdleState2.INSTANCE)) {
                    kc2 retryJob = voiceCallViewModel.retryJob;
                    if (retryJob != null) {
                        retryJob.cancel(null);
                    }
                    voiceCallViewModel.retryJob = null;
                    kc2 watchdogJob = voiceCallViewModel.watchdogJob;
                    if (watchdogJob != null) {
                        watchdogJob.cancel(null);
                    }
                    voiceCallViewModel.watchdogJob = null;
                    voiceCallViewModel.abandonUtterance();
                    voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, IdlePhase.INSTANCE, null, 0, null, true, false, false, false, false, false, false, false, false, 524015));
                } else if (voiceEvent instanceof CallStartEvent) {
                    String str = ((CallStartEvent) voiceEvent).callId;
                    kc2 watchdogJob2 = voiceCallViewModel.watchdogJob;
                    if (watchdogJob2 != null) {
                        watchdogJob2.cancel(null);
                    }
                    voiceCallViewModel.watchdogJob = null;
                    voiceCallViewModel.abandonUtterance();
                    voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, new CallStartedPhase(str), null, 0, null, false, false, false, false, false, false, false, false, false, 524271));
                }
                return unit;
            case 2:
                Boolean interruption = (Boolean) obj;
                // Unboxing throws if a null Boolean is emitted.
                boolean booleanValue = interruption;
                VoiceCallState currentState = voiceCallViewModel.currentState();
                // An emission equal to the interrupted value already in state is ignored, so
                // repeats of the same flag do nothing.
                if (booleanValue != currentState.interrupted) {
                    // Turning interruption on is refused while the call is ending or isLiveCall
                    // reports the phase as live; turning it off is always accepted.
                    if (!booleanValue || (!voiceCallViewModel.ending && !VoiceCallViewModel.isLiveCall(voiceCallViewModel.currentState().phase))) {
                        Logger2.INSTANCE.log("VoiceCall interruption=%s phase=%s", interruption, voiceCallViewModel.currentState().phase.describe());
                        // On interruption the watchdog and utterance are dropped first, and a call
                        // still in ConnectingPhase is moved to ProcessingPhase before the flag is
                        // published.
                        if (booleanValue) {
                            kc2 watchdogJob3 = voiceCallViewModel.watchdogJob;
                            if (watchdogJob3 != null) {
                                watchdogJob3.cancel(null);
                            }
                            voiceCallViewModel.watchdogJob = null;
                            voiceCallViewModel.abandonUtterance();
                            if (voiceCallViewModel.currentState().phase instanceof ConnectingPhase) {
                                voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, ProcessingPhase.INSTANCE, null, 0, null, false, false, false, false, false, false, false, false, false, 524271));
                            }
                        }
                        // The session's pauseRequested and the published state both take the new
                        // value before the job below is reset.
                        voiceCallViewModel.voiceSession.pauseRequested = booleanValue;
                        voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, null, null, 0, null, false, false, false, false, false, false, false, false, booleanValue, 393215));
                        // The old uploadJob is cancelled on every accepted change, in either
                        // direction.
                        kc2 uploadJob = voiceCallViewModel.uploadJob;
                        if (uploadJob != null) {
                            uploadJob.cancel(null);
                        }
                        voiceCallViewModel.uploadJob = null;
                        // Interrupting launches a VoiceCallCoroutine with selector 3 and keeps it
                        // in uploadJob; resuming instead launches selector 4 once, only when
                        // turnPending was set, clearing the flag first.
                        if (booleanValue) {
                            voiceCallViewModel.uploadJob = CollectionsUtils.launchCoroutine(ViewModelScopeProvider.scopeOf(voiceCallViewModel), null, null, new VoiceCallCoroutine(voiceCallViewModel, null, 3), 3);
                        } else if (voiceCallViewModel.turnPending) {
                            voiceCallViewModel.turnPending = false;
                            CollectionsUtils.launchCoroutine(ViewModelScopeProvider.scopeOf(voiceCallViewModel), null, null, new VoiceCallCoroutine(voiceCallViewModel, null, 4), 3);
                        }
                    }
                }
                return unit;
            case 3:
                boolean active = (Boolean) obj;
                // Kind 3 publishes the active flag; on the first true value of the current latency
                // turn activeAt gets the current time, and later true values keep that stamp.
                voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, null, null, 0, null, false, false, false, false, false, false, active, false, false, 491519));
                if (active) {
                    LatencyTurn activeLatencyTurn = voiceCallViewModel.latencyTurn;
                    if (activeLatencyTurn != null && activeLatencyTurn.activeAt == null) {
                        activeLatencyTurn.activeAt = new Long(System.currentTimeMillis());
                    }
                }
                return unit;
            case 4:
                // Kind 4 passes over the event twice: the first chain only logs, the second
                // changes state, and each ends in CoroutineErrors.unreachable for types beyond the
                // five it handles.
                AgentTurnEvent agentTurnEvent = (AgentTurnEvent) obj;
                if (agentTurnEvent instanceof TransportDropInfo) {
                    TransportDropInfo droppedInfo = (TransportDropInfo) agentTurnEvent;
                    AgentTurnResult droppedResult = droppedInfo.result;
                    String resultName;
                    // A drop with no result, or whose result name is null, is logged with the code
                    // "none".
                    if (droppedResult == null || (resultName = droppedResult.name()) == null) {
                        resultName = "none";
                    }
                    Logger2.INSTANCE.log("VoiceCall <- TRANSPORT %s code=%s", droppedInfo.source, resultName);
                } else if (agentTurnEvent instanceof CallEndedEvent) {
                    Logger2.INSTANCE.log("VoiceCall <- CALL_ENDED reason=%s", ((CallEndedEvent) agentTurnEvent).reason);
                } else if (agentTurnEvent instanceof CallEndingEvent) {
                    Logger2.INSTANCE.log("VoiceCall <- CALL_ENDING remaining=%d", ((CallEndingEvent) agentTurnEvent).remaining);
                } else if (agentTurnEvent instanceof ErrorResult) {
                    Logger2.INSTANCE.log("VoiceCall <- ERROR code=%s", ((ErrorResult) agentTurnEvent).code);
                } else {
                    if (!(agentTurnEvent instanceof AgentAudioChunk)) {
                        CoroutineErrors.unreachable();
                        return null;
                    }
                    // Without a latencyTurn every chunk counts as first; with one, first means
                    // firstAudioAt is still null.
                    LatencyTurn latencyTurn = voiceCallViewModel.latencyTurn;
                    boolean firstChunk = (latencyTurn != null ? latencyTurn.firstAudioAt : null) == null;
                    AgentAudioChunk loggedChunk = (AgentAudioChunk) agentTurnEvent;
                    // Only a turn's first chunk and its end-of-turn chunk are logged; since this
                    // runs before the second chain stamps firstAudioAt, the chunk that sets the
                    // stamp is the one logged as first.
                    if (firstChunk || loggedChunk.endOfTurn) {
                        Logger2.INSTANCE.log("VoiceCall <- AGENT_AUDIO_CHUNK seq=%d first=%b eot=%b bytes=%d", loggedChunk.seq, firstChunk, loggedChunk.endOfTurn, loggedChunk.data.length());
                    }
                }
                if (agentTurnEvent instanceof TransportDropInfo) {
                    TransportDropInfo transportDropInfo = (TransportDropInfo) agentTurnEvent;
                    // Dispatches on the ordinal of the drop's source: 0 does nothing, 1 handles
                    // empty turns or resumes, 2 counts reconnects, 3 goes to onTransportDropped, 4
                    // closes and retries, higher is unreachable.
                    int ordinal = transportDropInfo.source.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        CoroutineErrors.unreachable();
                                        return null;
                                    }
                                    // Ordinal 4 acts unless the phase is IdleTurn or ActiveTurn.
                                    VoiceCallState currentState4 = voiceCallViewModel.currentState();
                                    CallTurn callTurn5 = currentState4.phase;
                                    if (!(callTurn5 instanceof IdleTurn) && !(callTurn5 instanceof ActiveTurn)) {
                                        // callId comes from the state read before the
                                        // cancellations and is needed only to launch the close
                                        // coroutine on the IO dispatcher.
                                        String str4 = currentState4.callId;
                                        voiceCallViewModel.cancelAllJobs();
                                        voiceCallViewModel.abandonUtterance();
                                        voiceCallViewModel.cancelPendingJobs();
                                        if (str4 != null) {
                                            CollectionsUtils.launchCoroutine(voiceCallViewModel.scope, Dispatchers2.IO, null, new VoiceCallCloseCoroutine(voiceCallViewModel, str4, null, 1), 2);
                                        }
                                        // A new connection is attempted whether or not a callId
                                        // was present.
                                        voiceCallViewModel.retryConnection();
                                    }
                                } else {
                                    voiceCallViewModel.onTransportDropped(transportDropInfo);
                                }
                            } else if (!VoiceCallViewModel.isLiveCall(voiceCallViewModel.currentState().phase)) {
                                CallTurn callTurn6 = voiceCallViewModel.currentState().phase;
                                int attempt = 1;
                                if (callTurn6 instanceof ReconnectingState) {
                                    attempt = 1 + ((ReconnectingState) callTurn6).attempt;
                                }
                                voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, new ReconnectingState(attempt), null, 0, null, false, false, false, false, false, false, false, false, false, 524271));
                                // The phase is published before listening starts, so at attempt 3
                                // or more the state already shows the new count when
                                // startListening runs with RECONNECT_LIMIT.
                                if (attempt >= 3) {
                                    voiceCallViewModel.startListening(ListenTrigger.RECONNECT_LIMIT);
                                }
                            }
                        } else if (transportDropInfo.result == AgentTurnResult.AGENT_EMPTY_TURN) {
                            VoiceCallState currentState3 = voiceCallViewModel.currentState();
                            Logger2.INSTANCE.log("VoiceCall agent produced an empty turn; returning the floor");
                            CallTurn callTurn3 = currentState3.phase;
                            if (!(callTurn3 instanceof ActiveTurn) && !(callTurn3 instanceof IdleTurn)) {
                                voiceCallViewModel.setState(VoiceCallState.copyWith(currentState3, null, null, null, FloorHolder.INSTANCE, null, 0, null, false, false, false, false, false, false, false, true, false, 458735));
                            }
                        } else if (!VoiceCallViewModel.isLiveCall(voiceCallViewModel.currentState().phase)) {
                            voiceCallViewModel.resumingLive = true;
                            CallTurn callTurn4 = voiceCallViewModel.currentState().phase;
                            boolean paused = callTurn4 instanceof PausedPhase;
                            if (paused || callTurn4 instanceof ReconnectingState) {
                                CollectionsUtils.launchCoroutine(ViewModelScopeProvider.scopeOf(voiceCallViewModel), null, null, new DeferredActionRunner(paused, voiceCallViewModel, callTurn4, null), 3);
                            }
                        }
                    }
                } else if (agentTurnEvent instanceof AgentAudioChunk) {
                    AgentAudioChunk agentAudioChunk = (AgentAudioChunk) agentTurnEvent;
                    // Chunks are ignored while the call is ending or the phase is live; otherwise
                    // a Processing, FloorHolder or Paused phase is replaced by ErrorPhase first.
                    if (!voiceCallViewModel.ending && !VoiceCallViewModel.isLiveCall(voiceCallViewModel.currentState().phase)) {
                        CallTurn callTurn8 = voiceCallViewModel.currentState().phase;
                        if (callTurn8 instanceof ProcessingPhase || callTurn8 instanceof FloorHolder || callTurn8 instanceof PausedPhase) {
                            voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, ErrorPhase.INSTANCE, null, 0, null, false, false, false, false, false, false, false, false, false, 524271));
                        }
                        LatencyTurn latencyTurn2 = voiceCallViewModel.latencyTurn;
                        // firstAudioAt is stamped once per latency turn, by the first accepted
                        // chunk.
                        if (latencyTurn2 != null && latencyTurn2.firstAudioAt == null) {
                            latencyTurn2.firstAudioAt = new Long(System.currentTimeMillis());
                        }
                        // Non-blank data sets captionPending and is decoded with the MIME Base64
                        // decoder, which skips line breaks and other characters outside the Base64
                        // alphabet.
                        if (!StringUtil.isBlank(agentAudioChunk.data)) {
                            voiceCallViewModel.captionPending = true;
                            Object decoded;
                            try {
                                decoded = Base64.getMimeDecoder().decode(agentAudioChunk.data);
                            } catch (Throwable th) {
                                decoded = new zr4(th);
                            }
                            // A decode failure is caught and wrapped in zr4; then the bytes do not
                            // reach voiceAudioSource, but the steps below still run.
                            if (!(decoded instanceof zr4)) {
                                voiceCallViewModel.voiceAudioSource.onAudioChunk((byte[]) decoded, VoiceCallViewModel.parseSampleRate(agentAudioChunk.sampleRate));
                            }
                        }
                        // Every accepted chunk, blank or not, is also pushed to the session
                        // pipeline as the encoded string with the parsed sample rate.
                        CallAudioPipeline.pushAgentPcm(voiceCallViewModel.voiceSession, agentAudioChunk.data, null, VoiceCallViewModel.parseSampleRate(agentAudioChunk.sampleRate), 2);
                        if (agentAudioChunk.endOfTurn) {
                            // On the end-of-turn chunk ConsentUpdateJob receives the negation of
                            // captionPending, which is false once any non-blank chunk has set that
                            // flag.
                            CollectionsUtils.launchCoroutine(ViewModelScopeProvider.scopeOf(voiceCallViewModel), null, null, new ConsentUpdateJob(voiceCallViewModel, !voiceCallViewModel.captionPending, null, 2), 3);
                        }
                    }
                } else if (agentTurnEvent instanceof CallEndedEvent) {
                    String str2 = ((CallEndedEvent) agentTurnEvent).reason;
                    Logger2.INSTANCE.log("VoiceCall server ended reason=%s", str2);
                    VoiceCallState currentState2 = voiceCallViewModel.currentState();
                    // A server end is ignored when the phase is already ActiveTurn; otherwise jobs
                    // are cancelled and the call is closed on IO if a callId exists.
                    if (!(currentState2.phase instanceof ActiveTurn)) {
                        String str3 = currentState2.callId;
                        voiceCallViewModel.cancelAllJobs();
                        voiceCallViewModel.cancelPendingJobs();
                        if (str3 != null) {
                            CollectionsUtils.launchCoroutine(voiceCallViewModel.scope, Dispatchers2.IO, null, new VoiceCallCloseCoroutine(voiceCallViewModel, str3, null, 0), 2);
                        }
                        // Reasons QUOTA_EXCEEDED and cap_reached, compared ignoring case, lead to
                        // retryConnection; any other reason moves to ActiveTurn with the callId,
                        // or "" without one, and launches VoiceCallCoroutine with selector 5.
                        if (!str2.equalsIgnoreCase("QUOTA_EXCEEDED") && !str2.equalsIgnoreCase("cap_reached")) {
                            voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, new ActiveTurn(str3 == null ? "" : str3), null, 0, null, false, false, false, false, false, false, false, false, false, 524271));
                            CollectionsUtils.launchCoroutine(ViewModelScopeProvider.scopeOf(voiceCallViewModel), null, null, new VoiceCallCoroutine(voiceCallViewModel, null, 5), 3);
                        } else {
                            voiceCallViewModel.retryConnection();
                        }
                    }
                } else if (!(agentTurnEvent instanceof CallEndingEvent)) {
                    if (!(agentTurnEvent instanceof ErrorResult)) {
                        CoroutineErrors.unreachable();
                        return null;
                    }
                    // The error is first logged as a warning, whatever its code.
                    ErrorResult errorResult = (ErrorResult) agentTurnEvent;
                    Logger2.INSTANCE.warn("VoiceCall server error code=%s msg=%s", errorResult.code, errorResult.message);
                    AgentTurnResult agentTurnResult = null;
                    Iterator it = AgentTurnResult.ALL.iterator();
                    while (it.hasNext()) {
                        AgentTurnResult candidate = (AgentTurnResult) it.next();
                        // Codes are matched by exact name against AgentTurnResult.ALL, skipping
                        // AGENT_EMPTY_TURN, so an error carrying that name counts as unknown.
                        if (Equality.areEqual(candidate.name(), errorResult.code) && candidate != AgentTurnResult.AGENT_EMPTY_TURN) {
                            agentTurnResult = candidate;
                            break;
                        }
                    }
                    // A known code becomes a DROPPED transport drop with the error message and
                    // goes through onTransportDropped; an unknown code only moves a Processing or
                    // Error phase to FloorHolder.
                    if (agentTurnResult != null) {
                        voiceCallViewModel.onTransportDropped(new TransportDropInfo(TurnSource.DROPPED, errorResult.message, agentTurnResult));
                    } else {
                        CallTurn callTurn2 = voiceCallViewModel.currentState().phase;
                        if (callTurn2 instanceof ProcessingPhase || callTurn2 instanceof ErrorPhase) {
                            voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, FloorHolder.INSTANCE, null, 0, null, false, false, false, false, false, false, false, false, false, 524271));
                        }
                    }
                } else {
                    // A CallEndingEvent only republishes a copy of the state whose passed values
                    // are all null, zero or false.
                    voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, null, null, 0, null, false, false, false, false, false, false, false, false, false, 262143));
                }
                return unit;
            default:
                // Any other kind receives a transcript list of TranscriptSegment.
                List list = (List) obj;
                TranscriptSegment transcriptSegment = (TranscriptSegment) ListOps.last(list);
                TranscriptSegment transcriptSegment2 = (TranscriptSegment) ListOps.last(voiceCallViewModel.currentState().transcript);
                // Logging needs a last segment, then a change in list size or in the last text's
                // length: 10 then 12 chars logs, but 10 then 10 with equal counts stays quiet,
                // even if the words differ.
                if (transcriptSegment != null && (list.size() != ((ListHolder) voiceCallViewModel.currentState().transcript).size() || transcriptSegment2 == null || transcriptSegment2.text == null || transcriptSegment2.text.length() != transcriptSegment.text.length())) {
                    Logger2.INSTANCE.log("VoiceCall <- PARTIAL_TRANSCRIPT speaker=%s chars=%d total=%d", transcriptSegment.speaker, new Integer(transcriptSegment.text.length()), new Integer(list.size()));
                }
                // The state is rewritten with CollectionsUtils.copyList(list) on every emission,
                // logged or not.
                voiceCallViewModel.setState(VoiceCallState.copyWith(voiceCallViewModel.currentState(), null, null, null, null, null, 0, CollectionsUtils.copyList(list), false, false, false, false, false, false, false, false, false, 524159));
                LatencyTurn latencyTurn3 = voiceCallViewModel.latencyTurn;
                TranscriptSegment transcriptSegment3 = (TranscriptSegment) ListOps.last(list);
                if (latencyTurn3 != null && transcriptSegment3 != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Only the last segment's speaker counts: "user" fills userTranscriptAt, any
                    // other speaker fills agentTranscriptAt, each only while null, so the first
                    // partial from each side fixes its time for the turn.
                    if (Equality.areEqual(transcriptSegment3.speaker, "user") && latencyTurn3.userTranscriptAt == null) {
                        latencyTurn3.userTranscriptAt = new Long(currentTimeMillis);
                    } else if (!Equality.areEqual(transcriptSegment3.speaker, "user") && latencyTurn3.agentTranscriptAt == null) {
                        latencyTurn3.agentTranscriptAt = new Long(currentTimeMillis);
                    }
                }
                return unit;
        }
    }
}
