/*
 * Holds the whole screen state of a running meeting as one immutable value, and derives new states
 * through copyWithDefaults, which takes each field from a source state unless that field's bit is
 * cleared in one of two masks. The caption methods move entries from the head of captionQueue into
 * transcript (flushCaptionQueue, commitCaptions) or replace the head entry
 * (removeSpeakingCaption), and resetIfIdle sets meetingStarted once activity shows. Each of these
 * returns this itself when there is nothing to change, so an unchanged result is the same
 * instance. The query methods read the speaker, audio, phase and goal fields to answer turn,
 * liveness and progress questions, and equals, hashCode and toString cover every field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Immutable active-meeting UI state.
 */
public final class MeetingActiveUiState {
    public static final MeetingActiveUiStateCompanion Companion = new MeetingActiveUiStateCompanion();
    public final String meetingId;
    public final String meetingKindLabel;
    public final Persona hostPersona;
    /**
     * Read through its subtype: getPhaseSeconds tests IdlePhase and CountingPhase, isMeetingLive
     * tests ActivePhase and EndedPhase.
     */
    public final MeetingPhase phase;
    public final ChoiceList<MeetingTask> tasks;
    /**
     * Receives the text of captions moved out of captionQueue; resetIfIdle also scans it for an
     * entry whose speaker is a SystemMessage.
     */
    public final ChoiceList<MessageBubbleData> transcript;
    public final String composerDraft;
    public final boolean isMicRecording;
    public final boolean isTapTalkMode;
    public final boolean userSttInFlight;
    public final boolean userSttRowVisible;
    public final ActivityState userTurnNotHeard;
    public final int userTurnCount;
    public final boolean isPaused;
    public final String errorMessage;
    public final boolean startFailed;
    public final int elapsedSeconds;
    public final int recordingSeconds;
    public final int scheduledDurationMin;
    public final String ownerId;
    public final String localUserId;
    public final ChoiceList<Choreographer.Attendee> roomAttendees;
    public final AccentMap<String, CoworkerPalette> agentPersonaById;
    public final ChoiceList<String> meetingAttendeeAgentIds;
    public final ChoiceList<AgendaItem> agenda;
    public final ChoiceList<String> completedAgendaItemIds;
    /**
     * Nullable; isLocalUserSpeaking matches it against localUserId or the literal id "me".
     */
    public final String currentSpeakerId;
    /**
     * When non-null, commitCaptions stops at captions from this speaker and removeSpeakingCaption
     * acts only on them; resetIfIdle and isUserTurnPending treat a non-null value as activity.
     */
    public final String speakingAudioAgentId;
    public final String thinkingAgentId;
    public final boolean agentAudioPending;
    /**
     * Ordered queue consumed from index 0; the copy methods only ever move a leading run into the
     * transcript or replace the entry at index 0.
     */
    public final ChoiceList<CaptionEntry> captionQueue;
    public final String userLiveCaption;
    public final String currentAgendaItemId;
    public final boolean userSlotPending;
    public final ChoiceList<String> raisedHands;
    public final VoiceTransport voiceTransport;
    public final String voiceTransportReason;
    public final boolean isUserHandRaised;
    public final boolean isAgendaSheetOpen;
    public final int crewJoined;
    public final int crewTotal;
    /**
     * Through copyWithDefaults this can only keep its source value or become true, so none of the
     * methods here can turn it back to false.
     */
    public final boolean meetingStarted;
    public final boolean meetingEnded;
    /**
     * Counted by countCompletedGoals through each entry's completed flag.
     */
    public final ChoiceList<ParticipantState> goals;
    public final ChoiceList<GoalCelebration> goalCelebrations;
    public final boolean isGoalTrackerExpanded;
    public final MeetingTimeUi time;

    public MeetingActiveUiState(String meetingId, String meetingKindLabel, Persona hostPersona,
            MeetingPhase phase, ChoiceList<MeetingTask> tasks, ChoiceList<MessageBubbleData> transcript,
            String composerDraft, boolean isMicRecording, boolean isTapTalkMode, boolean userSttInFlight,
            boolean userSttRowVisible, ActivityState userTurnNotHeard, int userTurnCount, boolean isPaused,
            String errorMessage, boolean startFailed, int elapsedSeconds, int recordingSeconds,
            int scheduledDurationMin, String ownerId, String localUserId, ChoiceList<Choreographer.Attendee> roomAttendees,
            AccentMap<String, CoworkerPalette> agentPersonaById, ChoiceList<String> meetingAttendeeAgentIds,
            ChoiceList<AgendaItem> agenda, ChoiceList<String> completedAgendaItemIds, String currentSpeakerId,
            String speakingAudioAgentId, String thinkingAgentId, boolean agentAudioPending,
            ChoiceList<CaptionEntry> captionQueue, String userLiveCaption, String currentAgendaItemId,
            boolean userSlotPending, ChoiceList<String> raisedHands, VoiceTransport voiceTransport,
            String voiceTransportReason, boolean isUserHandRaised, boolean isAgendaSheetOpen, int crewJoined,
            int crewTotal, boolean meetingStarted, boolean meetingEnded, ChoiceList<ParticipantState> goals,
            ChoiceList<GoalCelebration> goalCelebrations, boolean isGoalTrackerExpanded, MeetingTimeUi time) {
        // Throws NullPointerException if any of these fourteen fields is null; the other reference
        // fields, including meetingKindLabel, composerDraft, ownerId, agentPersonaById and time,
        // are stored without a check here.
        meetingId.getClass();
        hostPersona.getClass();
        phase.getClass();
        tasks.getClass();
        transcript.getClass();
        roomAttendees.getClass();
        meetingAttendeeAgentIds.getClass();
        agenda.getClass();
        completedAgendaItemIds.getClass();
        captionQueue.getClass();
        raisedHands.getClass();
        voiceTransport.getClass();
        goals.getClass();
        goalCelebrations.getClass();

        this.meetingId = meetingId;
        this.meetingKindLabel = meetingKindLabel;
        this.hostPersona = hostPersona;
        this.phase = phase;
        this.tasks = tasks;
        this.transcript = transcript;
        this.composerDraft = composerDraft;
        this.isMicRecording = isMicRecording;
        this.isTapTalkMode = isTapTalkMode;
        this.userSttInFlight = userSttInFlight;
        this.userSttRowVisible = userSttRowVisible;
        this.userTurnNotHeard = userTurnNotHeard;
        this.userTurnCount = userTurnCount;
        this.isPaused = isPaused;
        this.errorMessage = errorMessage;
        this.startFailed = startFailed;
        this.elapsedSeconds = elapsedSeconds;
        this.recordingSeconds = recordingSeconds;
        this.scheduledDurationMin = scheduledDurationMin;
        this.ownerId = ownerId;
        this.localUserId = localUserId;
        this.roomAttendees = roomAttendees;
        this.agentPersonaById = agentPersonaById;
        this.meetingAttendeeAgentIds = meetingAttendeeAgentIds;
        this.agenda = agenda;
        this.completedAgendaItemIds = completedAgendaItemIds;
        this.currentSpeakerId = currentSpeakerId;
        this.speakingAudioAgentId = speakingAudioAgentId;
        this.thinkingAgentId = thinkingAgentId;
        this.agentAudioPending = agentAudioPending;
        this.captionQueue = captionQueue;
        this.userLiveCaption = userLiveCaption;
        this.currentAgendaItemId = currentAgendaItemId;
        this.userSlotPending = userSlotPending;
        this.raisedHands = raisedHands;
        this.voiceTransport = voiceTransport;
        this.voiceTransportReason = voiceTransportReason;
        this.isUserHandRaised = isUserHandRaised;
        this.isAgendaSheetOpen = isAgendaSheetOpen;
        this.crewJoined = crewJoined;
        this.crewTotal = crewTotal;
        this.meetingStarted = meetingStarted;
        this.meetingEnded = meetingEnded;
        this.goals = goals;
        this.goalCelebrations = goalCelebrations;
        this.isGoalTrackerExpanded = isGoalTrackerExpanded;
        this.time = time;
    }

    /**
     * Copies the source state. A set bit in mask/mask2 keeps the source's value, a cleared bit takes the
     * given argument; startFailed, meetingStarted and meetingEnded become true when their bit is cleared.
     */
    public static MeetingActiveUiState copyWithDefaults(MeetingActiveUiState source, String nextMeetingKindLabel,
            Persona nextHostPersona, MeetingPhase nextPhase, PersistentChoiceList<MeetingTask> nextTasks,
            PersistentChoiceList<MessageBubbleData> nextTranscript, String nextComposerDraft, boolean nextIsMicRecording,
            boolean nextIsTapTalkMode, boolean nextUserSttInFlight, boolean nextUserSttRowVisible,
            ActivityState nextUserTurnNotHeard, int nextUserTurnCount, boolean nextIsPaused,
            String nextErrorMessage, int nextElapsedSeconds, int nextRecordingSeconds, int nextScheduledDurationMin,
            String nextOwnerId, String nextLocalUserId, ChoiceList<Choreographer.Attendee> nextRoomAttendees,
            AccentMap<String, CoworkerPalette> nextAgentPersonaById, ChoiceList<String> nextMeetingAttendeeAgentIds,
            ChoiceList<AgendaItem> nextAgenda, ChoiceList<String> nextCompletedAgendaItemIds,
            String nextCurrentSpeakerId, String nextSpeakingAudioAgentId, String nextThinkingAgentId,
            boolean nextAgentAudioPending, ChoiceList<CaptionEntry> nextCaptionQueue,
            String nextUserLiveCaption, String nextCurrentAgendaItemId, boolean nextUserSlotPending,
            ChoiceList<String> nextRaisedHands, VoiceTransport nextVoiceTransport, String nextVoiceTransportReason,
            boolean nextIsUserHandRaised, boolean nextIsAgendaSheetOpen, int nextCrewJoined, int nextCrewTotal,
            PersistentChoiceList<ParticipantState> nextGoals, PersistentChoiceList<GoalCelebration> nextGoalCelebrations,
            boolean nextIsGoalTrackerExpanded, MeetingTimeUi nextTime, int mask, int mask2) {
        // meetingId always comes from the source because bit 0 of mask is never read, so the
        // fields count from bit 1: meetingKindLabel is bit 1 (value 2), transcript is bit 5 (value
        // 32), captionQueue is bit 30 (value 1073741824).
        String meetingId = source.meetingId;
        String meetingKindLabel = (mask & 2) != 0 ? source.meetingKindLabel : nextMeetingKindLabel;
        Persona hostPersona = (mask & 4) != 0 ? source.hostPersona : nextHostPersona;
        MeetingPhase phase = (mask & 8) != 0 ? source.phase : nextPhase;
        ChoiceList<MeetingTask> tasks = (mask & 16) != 0 ? source.tasks : nextTasks;
        ChoiceList<MessageBubbleData> transcript = (mask & 32) != 0 ? source.transcript : nextTranscript;
        String composerDraft = (mask & 64) != 0 ? source.composerDraft : nextComposerDraft;
        boolean isMicRecording = (mask & 128) != 0 ? source.isMicRecording : nextIsMicRecording;
        boolean isTapTalkMode = (mask & 256) != 0 ? source.isTapTalkMode : nextIsTapTalkMode;
        boolean userSttInFlight = (mask & 512) != 0 ? source.userSttInFlight : nextUserSttInFlight;
        boolean userSttRowVisible = (mask & 1024) != 0 ? source.userSttRowVisible : nextUserSttRowVisible;
        ActivityState userTurnNotHeard = (mask & 2048) != 0 ? source.userTurnNotHeard : nextUserTurnNotHeard;
        int userTurnCount = (mask & 4096) != 0 ? source.userTurnCount : nextUserTurnCount;
        boolean isPaused = (mask & 8192) != 0 ? source.isPaused : nextIsPaused;
        String errorMessage = (mask & 16384) != 0 ? source.errorMessage : nextErrorMessage;
        // There is no argument for startFailed, so a caller that clears bit 15 (32768) can only
        // force it to true and never reset it to false.
        boolean startFailed = (mask & 32768) != 0 ? source.startFailed : true;
        int elapsedSeconds = (mask & 65536) != 0 ? source.elapsedSeconds : nextElapsedSeconds;
        int recordingSeconds = (mask & 131072) != 0 ? source.recordingSeconds : nextRecordingSeconds;
        int scheduledDurationMin = (mask & 262144) != 0 ? source.scheduledDurationMin : nextScheduledDurationMin;
        String ownerId = (mask & 524288) != 0 ? source.ownerId : nextOwnerId;
        String localUserId = (mask & 1048576) != 0 ? source.localUserId : nextLocalUserId;
        ChoiceList<Choreographer.Attendee> roomAttendees = (mask & 2097152) != 0 ? source.roomAttendees : nextRoomAttendees;
        AccentMap<String, CoworkerPalette> agentPersonaById =
                (mask & 4194304) != 0 ? source.agentPersonaById : nextAgentPersonaById;
        ChoiceList<String> meetingAttendeeAgentIds =
                (mask & 8388608) != 0 ? source.meetingAttendeeAgentIds : nextMeetingAttendeeAgentIds;
        ChoiceList<AgendaItem> agenda = (mask & 16777216) != 0 ? source.agenda : nextAgenda;
        ChoiceList<String> completedAgendaItemIds =
                (mask & 33554432) != 0 ? source.completedAgendaItemIds : nextCompletedAgendaItemIds;
        String currentSpeakerId = (mask & 67108864) != 0 ? source.currentSpeakerId : nextCurrentSpeakerId;
        String speakingAudioAgentId = (mask & 134217728) != 0 ? source.speakingAudioAgentId : nextSpeakingAudioAgentId;
        String thinkingAgentId = (mask & 268435456) != 0 ? source.thinkingAgentId : nextThinkingAgentId;
        boolean agentAudioPending = (mask & 536870912) != 0 ? source.agentAudioPending : nextAgentAudioPending;
        ChoiceList<CaptionEntry> captionQueue =
                (mask & 1073741824) != 0 ? source.captionQueue : nextCaptionQueue;
        // Integer.MIN_VALUE is bit 31, the last bit of mask; the remaining fields continue in
        // mask2 starting again at bit 0.
        String userLiveCaption = (mask & Integer.MIN_VALUE) != 0 ? source.userLiveCaption : nextUserLiveCaption;
        // A mask2 of 32767 has bits 0 to 14 all set and keeps every field in this group; every
        // caller in this class passes it except resetIfIdle.
        String currentAgendaItemId = (mask2 & 1) != 0 ? source.currentAgendaItemId : nextCurrentAgendaItemId;
        boolean userSlotPending = (mask2 & 2) != 0 ? source.userSlotPending : nextUserSlotPending;
        ChoiceList<String> raisedHands = (mask2 & 4) != 0 ? source.raisedHands : nextRaisedHands;
        VoiceTransport voiceTransport = (mask2 & 8) != 0 ? source.voiceTransport : nextVoiceTransport;
        String voiceTransportReason = (mask2 & 16) != 0 ? source.voiceTransportReason : nextVoiceTransportReason;
        boolean isUserHandRaised = (mask2 & 32) != 0 ? source.isUserHandRaised : nextIsUserHandRaised;
        boolean isAgendaSheetOpen = (mask2 & 64) != 0 ? source.isAgendaSheetOpen : nextIsAgendaSheetOpen;
        int crewJoined = (mask2 & 128) != 0 ? source.crewJoined : nextCrewJoined;
        int crewTotal = (mask2 & 256) != 0 ? source.crewTotal : nextCrewTotal;
        boolean meetingStarted = (mask2 & 512) != 0 ? source.meetingStarted : true;
        boolean meetingEnded = (mask2 & 1024) != 0 ? source.meetingEnded : true;
        ChoiceList<ParticipantState> goals = (mask2 & 2048) != 0 ? source.goals : nextGoals;
        ChoiceList<GoalCelebration> goalCelebrations =
                (mask2 & 4096) != 0 ? source.goalCelebrations : nextGoalCelebrations;
        boolean isGoalTrackerExpanded =
                (mask2 & 8192) != 0 ? source.isGoalTrackerExpanded : nextIsGoalTrackerExpanded;
        MeetingTimeUi time = (mask2 & 16384) != 0 ? source.time : nextTime;

        // The checks run on the chosen values, so clearing the bit of a required field while
        // passing null for it throws NullPointerException before construction; composerDraft and
        // agentPersonaById are checked here even though the constructor does not check them.
        source.getClass();
        meetingId.getClass();
        hostPersona.getClass();
        phase.getClass();
        tasks.getClass();
        transcript.getClass();
        composerDraft.getClass();
        roomAttendees.getClass();
        agentPersonaById.getClass();
        meetingAttendeeAgentIds.getClass();
        agenda.getClass();
        completedAgendaItemIds.getClass();
        captionQueue.getClass();
        raisedHands.getClass();
        voiceTransport.getClass();
        goals.getClass();
        goalCelebrations.getClass();

        return new MeetingActiveUiState(meetingId, meetingKindLabel, hostPersona, phase, tasks, transcript,
                composerDraft, isMicRecording, isTapTalkMode, userSttInFlight, userSttRowVisible, userTurnNotHeard,
                userTurnCount, isPaused, errorMessage, startFailed, elapsedSeconds, recordingSeconds,
                scheduledDurationMin, ownerId, localUserId, roomAttendees, agentPersonaById, meetingAttendeeAgentIds,
                agenda, completedAgendaItemIds, currentSpeakerId, speakingAudioAgentId, thinkingAgentId,
                agentAudioPending, captionQueue, userLiveCaption, currentAgendaItemId, userSlotPending, raisedHands,
                voiceTransport, voiceTransportReason, isUserHandRaised, isAgendaSheetOpen, crewJoined, crewTotal,
                meetingStarted, meetingEnded, goals, goalCelebrations, isGoalTrackerExpanded, time);
    }

    /**
     * Moves every queued caption into the transcript at once, regardless of isFinal or speaker,
     * and leaves an empty queue; an empty queue returns this.
     */
    public final MeetingActiveUiState flushCaptionQueue() {
        ChoiceList<CaptionEntry> captionEntries = captionQueue;
        if (((ListHolder<CaptionEntry>) captionEntries).isEmpty()) return this;
        // Collects each entry's text field in queue order; ListOps.plus then places them after the
        // existing transcript entries.
        ArrayList list = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(captionEntries, 10));
        for (CaptionEntry captionEntry : (Iterable<CaptionEntry>) captionEntries) {
            list.add(captionEntry.text);
        }
        // -1073741857 is 0xBFFFFFDF, which clears only bit 5 (transcript) and bit 30
        // (captionQueue), and 32767 keeps all of mask2. So only the new transcript and
        // ChoiceListDefaults.EMPTY are taken, and every other argument is ignored.
        return copyWithDefaults(this, null, null, null, null, ChoiceLists.toChoiceList(ListOps.plus(transcript, list)),
                null, false, false, false, false, null, 0, false, null, 0, 0, 0, null, null, null, null,
                null, null, null, null, null, null, false, ChoiceListDefaults.EMPTY, null,
                null, false, null, null, null, false, false, 0, 0, null, null, false,
                null, -1073741857, 32767);
    }

    /**
     * Moves only the leading run of committable captions into the transcript and keeps the rest
     * queued in order; returns this when the queue is empty or its head does not qualify.
     */
    public final MeetingActiveUiState commitCaptions() {
        ChoiceList<CaptionEntry> captionEntries = captionQueue;
        ListHolder<CaptionEntry> listHolder = (ListHolder<CaptionEntry>) captionEntries;
        if (listHolder.isEmpty()) return this;
        // Agent captions may be committed before they are final only when agentAudioPending is
        // false and speakingAudioAgentId is null.
        boolean agentSilent = !agentAudioPending && speakingAudioAgentId == null;
        ArrayList transcriptList = ListOps.copyOf(transcript);
        int commitCount = 0;
        // Walks from the head and stops at the first entry that fails, so a final caption stays
        // queued behind an earlier unfinished one. Example: with audio pending, the queue [final
        // A, final B, unfinished user C, final D] commits A and B and leaves [C, D].
        for (int captionIndex = 0; captionIndex < listHolder.size(); captionIndex++) {
            CaptionEntry captionEntry = captionEntries.get(captionIndex);
            // Captions from the agent whose audio is playing stop the walk even when final; when
            // speakingAudioAgentId is null, equals(null) is false and this test never fires.
            if (captionEntry.speakerId.equals(speakingAudioAgentId)) break;
            if (captionEntry.isFinal || (agentSilent && captionEntry.isAgent)) {
                transcriptList.add(captionEntry.text);
                commitCount++;
            } else {
                break;
            }
        }
        if (commitCount == 0) {
            return this;
        }
        // Same mask pair as flushCaptionQueue, so only transcript and captionQueue are replaced;
        // the queue becomes its tail from index commitCount, for example size 4 with commitCount 2
        // keeps entries 2 and 3.
        return copyWithDefaults(this, null, null, null, null,
                ChoiceLists.toChoiceList(transcriptList),
                null, false, false, false,
                false, null, 0, false, null, 0, 0, 0, null, null, null, null, null,
                null, null, null, null, null, false,
                ChoiceLists.toChoiceList(captionEntries.subList(commitCount, listHolder.size())), null, null, false, null, null, null, false, false, 0,
                0, null, null, false, null, -1073741857, 32767);
    }

    /**
     * Replaces the head entry with CaptionEntry.markFinal(head, true) when the head is unfinished
     * and its speakerId equals speakingAudioAgentId; the queue keeps its length and order.
     */
    public final MeetingActiveUiState removeSpeakingCaption() {
        ChoiceList<CaptionEntry> captionEntries = captionQueue;
        CaptionEntry head = ListOps.firstOrNull(captionEntries);
        // Returns this for an empty queue, a head already final or a null speakingAudioAgentId;
        // the null test must come before the equals call below.
        if (head == null || head.isFinal || speakingAudioAgentId == null) return this;
        if (!head.speakerId.equals(speakingAudioAgentId)) return this;
        // -1073741825 is 0xBFFFFFFF and clears only bit 30, so captionQueue is the only field
        // replaced.
        return copyWithDefaults(this, null, null, null, null,
                null, null, false, false, false, false, null, 0, false,
                null, 0, 0, 0, null, null, null, null, null, null, null,
                null, null, null, false,
                ChoiceLists.toChoiceList(captionEntries).set(0, CaptionEntry.markFinal(head, true)),
                null, null, false, null, null, null, false, false, 0, 0, null, null, false, null, -1073741825, 32767);
    }

    /**
     * Returns a copy with meetingStarted set once audio, captions, a system message in the transcript
     * or the local user's turn in a populated room shows activity; otherwise returns this.
     */
    public final MeetingActiveUiState resetIfIdle() {
        // A state that has already started skips the activity checks and falls through to the
        // copy, which then gives a new instance equal to this.
        if (!meetingStarted && speakingAudioAgentId == null && captionQueue.isEmpty()) {
            boolean hasSystemMessage = false;
            ChoiceList<MessageBubbleData> transcriptList = transcript;
            if (!transcriptList.isEmpty()) {
                Iterator<MessageBubbleData> it = transcriptList.iterator();
                while (it.hasNext()) {
                    MessageBubbleData msg = it.next();
                    if (msg.speaker instanceof SystemMessage) {
                        hasSystemMessage = true;
                        break;
                    }
                }
            }
            // Without a system message, the local user's turn counts only in a non-empty room:
            // currentSpeakerId "me" with no roomAttendees still returns this.
            if (!hasSystemMessage && (!hasRoomAttendees() || !isLocalUserSpeaking())) {
                return this;
            }
        }
        // A mask of -1 keeps every mask field, and 32255 is 32767 minus 512, which clears only
        // mask2 bit 9, so meetingStarted is the one field changed, to true.
        return copyWithDefaults(this, null, null, null, null, null, null, false, false, false,
                false, null, 0, false, null, 0, 0, 0, null, null, null, null,
                null, null, null, null, null, null, false, null, null, null, false,
                null, null, null, false, false, 0, 0, null, null, false, null, -1, 32255);
    }

    /**
     * Counts the goals whose completed flag is set. The constructor guarantees goals is non-null.
     * If the count ever wraps negative, it throws through Checks.throwOverflow instead of
     * returning a wrong number.
     */
    public final int countCompletedGoals() {
        ChoiceList<ParticipantState> goalList = this.goals;
        if (goalList != null && goalList.isEmpty()) {
            return 0;
        }
        Iterator<ParticipantState> it = goalList.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (it.next().completed) {
                i++;
                if (i < 0) {
                    Checks.throwOverflow();
                    throw null;
                }
            }
        }
        return i;
    }

    /**
     * Returns the seconds field of a CountingPhase; IdlePhase and every phase that is not a
     * CountingPhase give 0.
     */
    public final int getPhaseSeconds() {
        Object seconds;
        MeetingPhase phase = this.phase;
        phase.getClass();
        if (phase instanceof IdlePhase) {
            seconds = 0;
        } else {
            seconds = phase instanceof CountingPhase ? ((CountingPhase) phase).seconds : null;
        }
        return seconds != null ? ((Number) seconds).intValue() : 0;
    }

    public final boolean hasRoomAttendees() {
        return !roomAttendees.isEmpty();
    }

    /**
     * A null currentSpeakerId gives false even when localUserId is also null; otherwise a match
     * with localUserId or "me" gives true.
     */
    public final boolean isLocalUserSpeaking() {
        String speakerId = this.currentSpeakerId;
        return speakerId != null && (Equality.areEqual(speakerId, this.localUserId) || Equality.areEqual(speakerId, "me"));
    }

    /**
     * True when meetingEnded is set or the phase is an ActivePhase or EndedPhase; any other phase
     * gives false unless meetingEnded is set.
     */
    public final boolean isMeetingLive() {
        return this.meetingEnded || (this.phase instanceof ActivePhase) || (this.phase instanceof EndedPhase);
    }

    /**
     * True only when the local user is speaking, isMeetingLive is false, speakingAudioAgentId and
     * thinkingAgentId are null, agentAudioPending is false and the head caption has no text.
     */
    public final boolean isUserTurnPending() {
        CaptionEntry head;
        if (!isLocalUserSpeaking() || isMeetingLive() || speakingAudioAgentId != null || agentAudioPending
                || thinkingAgentId != null) return false;
        head = ListOps.firstOrNull(captionQueue);
        // firstOrNull gives null for an empty queue, so an empty queue and a head whose text is
        // null both return true.
        return (head != null ? head.text : null) == null;
    }

    /**
     * Compares every field: hostPersona, userTurnNotHeard and voiceTransport by identity, the rest
     * by value. meetingKindLabel, composerDraft, ownerId, agentPersonaById and time are
     * dereferenced on this instance without a null check.
     */
    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MeetingActiveUiState)) return false;
        MeetingActiveUiState other = (MeetingActiveUiState) obj;
        return Equality.areEqual(meetingId, other.meetingId) && meetingKindLabel.equals(other.meetingKindLabel)
                && hostPersona == other.hostPersona && Equality.areEqual(phase, other.phase)
                && Equality.areEqual(tasks, other.tasks) && Equality.areEqual(transcript, other.transcript)
                && composerDraft.equals(other.composerDraft) && isMicRecording == other.isMicRecording
                && isTapTalkMode == other.isTapTalkMode && userSttInFlight == other.userSttInFlight
                && userSttRowVisible == other.userSttRowVisible && userTurnNotHeard == other.userTurnNotHeard
                && userTurnCount == other.userTurnCount && isPaused == other.isPaused
                && Equality.areEqual(errorMessage, other.errorMessage) && startFailed == other.startFailed
                && elapsedSeconds == other.elapsedSeconds && recordingSeconds == other.recordingSeconds
                && scheduledDurationMin == other.scheduledDurationMin && ownerId.equals(other.ownerId)
                && Equality.areEqual(localUserId, other.localUserId) && Equality.areEqual(roomAttendees, other.roomAttendees)
                && agentPersonaById.equals(other.agentPersonaById) && Equality.areEqual(meetingAttendeeAgentIds, other.meetingAttendeeAgentIds)
                && Equality.areEqual(agenda, other.agenda) && Equality.areEqual(completedAgendaItemIds, other.completedAgendaItemIds)
                && Equality.areEqual(currentSpeakerId, other.currentSpeakerId) && Equality.areEqual(speakingAudioAgentId, other.speakingAudioAgentId)
                && Equality.areEqual(thinkingAgentId, other.thinkingAgentId) && agentAudioPending == other.agentAudioPending
                && Equality.areEqual(captionQueue, other.captionQueue) && Equality.areEqual(userLiveCaption, other.userLiveCaption)
                && Equality.areEqual(currentAgendaItemId, other.currentAgendaItemId) && userSlotPending == other.userSlotPending
                && Equality.areEqual(raisedHands, other.raisedHands) && voiceTransport == other.voiceTransport
                && Equality.areEqual(voiceTransportReason, other.voiceTransportReason) && isUserHandRaised == other.isUserHandRaised
                && isAgendaSheetOpen == other.isAgendaSheetOpen && crewJoined == other.crewJoined && crewTotal == other.crewTotal
                && meetingStarted == other.meetingStarted && meetingEnded == other.meetingEnded
                && Equality.areEqual(goals, other.goals) && Equality.areEqual(goalCelebrations, other.goalCelebrations)
                && isGoalTrackerExpanded == other.isGoalTrackerExpanded && time.equals(other.time);
    }

    /**
     * Folds the same fields as equals, in declaration order, into one running value multiplied by
     * 31 at each step; the nullable fields read with explicit checks add 0 when null. Add any new
     * field here and in equals together so equal states keep equal hashes.
     */
    @Override public final int hashCode() {
        int afterKindLabel = DataClassUtils.combineString(meetingId.hashCode() * 31, meetingKindLabel, 31);
        int afterHost = (hostPersona.hashCode() + afterKindLabel) * 31;
        int afterTasks = Definitions.combineHash(tasks, (phase.hashCode() + afterHost) * 31, 31);
        int afterSttRow = DataClassUtils.combineBoolean(DataClassUtils.combineBoolean(DataClassUtils.combineBoolean(
                DataClassUtils.combineBoolean(DataClassUtils.combineString(Definitions.combineHash(transcript, afterTasks, 31),
                        composerDraft, 31), 31, isMicRecording), 31, isTapTalkMode),
                31, userSttInFlight), 31, userSttRowVisible);
        ActivityState activityState = userTurnNotHeard;
        int afterPaused = DataClassUtils.combineBoolean(HashUtils.combineInt(userTurnCount,
                (afterSttRow + (activityState == null ? 0 : activityState.hashCode())) * 31, 31), 31, isPaused);
        String error = errorMessage;
        int afterStartFailed = DataClassUtils.combineBoolean((afterPaused + (error == null ? 0 : error.hashCode())) * 31, 31, startFailed);
        int afterElapsed = HashUtils.combineInt(elapsedSeconds, afterStartFailed, 31);
        int afterRecording = HashUtils.combineInt(recordingSeconds, afterElapsed, 31);
        int afterOwner = DataClassUtils.combineString(HashUtils.combineInt(scheduledDurationMin, afterRecording, 31), ownerId, 31);
        String localUser = localUserId;
        int afterAttendees = Definitions.combineHash(roomAttendees, (afterOwner + (localUser == null ? 0 : localUser.hashCode())) * 31, 31);
        int afterAgentIds = Definitions.combineHash(meetingAttendeeAgentIds, (agentPersonaById.hashCode() + afterAttendees) * 31, 31);
        int afterCompletedItems = Definitions.combineHash(completedAgendaItemIds, Definitions.combineHash(agenda, afterAgentIds, 31), 31);
        String speaker = currentSpeakerId;
        int afterSpeaker = (afterCompletedItems + (speaker == null ? 0 : speaker.hashCode())) * 31;
        String speakingAgent = speakingAudioAgentId;
        int afterSpeakingAgent = (afterSpeaker + (speakingAgent == null ? 0 : speakingAgent.hashCode())) * 31;
        String thinkingAgent = thinkingAgentId;
        int afterAudioPending = DataClassUtils.combineBoolean((afterSpeakingAgent + (thinkingAgent == null ? 0 : thinkingAgent.hashCode())) * 31, 31, agentAudioPending);
        int afterCaptions = Definitions.combineHash(captionQueue, afterAudioPending, 31);
        String liveCaption = userLiveCaption;
        int afterLiveCaption = (afterCaptions + (liveCaption == null ? 0 : liveCaption.hashCode())) * 31;
        String agendaItem = currentAgendaItemId;
        int afterSlotPending = DataClassUtils.combineBoolean((afterLiveCaption + (agendaItem == null ? 0 : agendaItem.hashCode())) * 31, 31, userSlotPending);
        int afterHands = Definitions.combineHash(raisedHands, afterSlotPending, 31);
        int afterTransport = (voiceTransport.hashCode() + afterHands) * 31;
        String transportReason = voiceTransportReason;
        int afterSheetOpen = DataClassUtils.combineBoolean(DataClassUtils.combineBoolean(
                (afterTransport + (transportReason != null ? transportReason.hashCode() : 0)) * 31, 31, isUserHandRaised),
                31, isAgendaSheetOpen);
        int afterCrewJoined = HashUtils.combineInt(crewJoined, afterSheetOpen, 31);
        int afterEnded = DataClassUtils.combineBoolean(DataClassUtils.combineBoolean(
                HashUtils.combineInt(crewTotal, afterCrewJoined, 31), 31, meetingStarted), 31, meetingEnded);
        int afterGoals = Definitions.combineHash(goals, afterEnded, 31);
        int afterExpanded = DataClassUtils.combineBoolean(Definitions.combineHash(goalCelebrations, afterGoals, 31), 31, isGoalTrackerExpanded);
        return time.hashCode() + afterExpanded;
    }

    /**
     * Writes every field as name=value in declaration order inside "MeetingActiveUiState(" and a
     * closing ")".
     */
    @Override public final String toString() {
        StringBuilder writer = DataClassUtils.startBuilder("MeetingActiveUiState(meetingId=", meetingId,
                ", meetingKindLabel=", meetingKindLabel, ", hostPersona=");
        writer.append(hostPersona);
        writer.append(", phase=");
        writer.append(phase);
        writer.append(", tasks=");
        writer.append(tasks);
        writer.append(", transcript=");
        writer.append(transcript);
        writer.append(", composerDraft=");
        writer.append(composerDraft);
        writer.append(", isMicRecording=");
        writer.append(isMicRecording);
        writer.append(", isTapTalkMode=");
        DataClassUtils.appendPair(writer, isTapTalkMode, ", userSttInFlight=", userSttInFlight, ", userSttRowVisible=");
        writer.append(userSttRowVisible);
        writer.append(", userTurnNotHeard=");
        writer.append(userTurnNotHeard);
        writer.append(", userTurnCount=");
        HashUtils.appendPair(writer, userTurnCount, ", isPaused=", isPaused, ", errorMessage=");
        writer.append(errorMessage);
        writer.append(", startFailed=");
        writer.append(startFailed);
        writer.append(", elapsedSeconds=");
        Definitions.appendPair(writer, elapsedSeconds, ", recordingSeconds=", recordingSeconds, ", scheduledDurationMin=");
        writer.append(scheduledDurationMin);
        writer.append(", ownerId=");
        writer.append(ownerId);
        writer.append(", localUserId=");
        writer.append(localUserId);
        writer.append(", roomAttendees=");
        writer.append(roomAttendees);
        writer.append(", agentPersonaById=");
        writer.append(agentPersonaById);
        writer.append(", meetingAttendeeAgentIds=");
        writer.append(meetingAttendeeAgentIds);
        writer.append(", agenda=");
        writer.append(agenda);
        writer.append(", completedAgendaItemIds=");
        writer.append(completedAgendaItemIds);
        writer.append(", currentSpeakerId=");
        BuilderUtils.appendPair(writer, currentSpeakerId, ", speakingAudioAgentId=", speakingAudioAgentId, ", thinkingAgentId=");
        writer.append(thinkingAgentId);
        writer.append(", agentAudioPending=");
        writer.append(agentAudioPending);
        writer.append(", captionQueue=");
        writer.append(captionQueue);
        writer.append(", userLiveCaption=");
        writer.append(userLiveCaption);
        writer.append(", currentAgendaItemId=");
        writer.append(currentAgendaItemId);
        writer.append(", userSlotPending=");
        writer.append(userSlotPending);
        writer.append(", raisedHands=");
        writer.append(raisedHands);
        writer.append(", voiceTransport=");
        writer.append(voiceTransport);
        writer.append(", voiceTransportReason=");
        writer.append(voiceTransportReason);
        writer.append(", isUserHandRaised=");
        writer.append(isUserHandRaised);
        writer.append(", isAgendaSheetOpen=");
        writer.append(isAgendaSheetOpen);
        writer.append(", crewJoined=");
        writer.append(crewJoined);
        writer.append(", crewTotal=");
        HashUtils.appendPair(writer, crewTotal, ", meetingStarted=", meetingStarted, ", meetingEnded=");
        writer.append(meetingEnded);
        writer.append(", goals=");
        writer.append(goals);
        writer.append(", goalCelebrations=");
        writer.append(goalCelebrations);
        writer.append(", isGoalTrackerExpanded=");
        writer.append(isGoalTrackerExpanded);
        writer.append(", time=");
        writer.append(time);
        writer.append(")");
        return writer.toString();
    }
}
