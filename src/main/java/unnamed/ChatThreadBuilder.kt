/*
 * Turns a DmSourceSnapshot into a CoworkerDmUiState for one coworker DM thread. Each source
 * message becomes a ThreadMessage with a speaker, display text, voice fields, status flags, an
 * optional pronunciation caption and an optional participant profile, and the resulting list then
 * goes through CollectionsUtils.toThreadList. The coworker id, context, clock and coworker avatar
 * are read from the owning view model on every call, so the output depends on that state at call
 * time. Phase, presence line and last-message label are then derived from the snapshot and the
 * caller's flags.
 */
package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.util.formatTimestampForLocale
import com.fennolor.aimatee.core.util.formatTimestampRelative
import java.util.Locale

/**
 * Builds the [CoworkerDmUiState] of a coworker DM thread from the source data snapshot.
 */
class ChatThreadBuilder(private val owner: CoworkerDmViewModel) {

    /**
     * Builds the [CoworkerDmUiState] from the source snapshot plus the header and flag inputs.
     *
     * @param headerPhase Kept as-is when it is a [CoworkerPhaseSome].
     * @param voiceIsRecording Selects the "typing" presence line instead of the "online" one.
     */
    operator fun invoke(
        src: DmSourceSnapshot,
        conversationId: String,
        headerPhase: CoworkerPhase,
        voiceIsRecording: Boolean,
        callActive: Boolean,
    ): CoworkerDmUiState {
        // The thread is nested: its first part is a triple of messages, agent id and unsent ids,
        // and its second part is a participant map keyed by message id.
        val ids = src.thread
        val pres = src.coworker
        val composerText = src.composerText
        val failed = src.failedIds
        val scoredIds = src.pronunciationScores
        val deviceWins = src.deviceScores
        val conversation = ids.first
        val participantMap = ids.second
        val messages = conversation.first
        val agentId = conversation.second
        val unsentIds = conversation.third

        val myId = owner.coworkerId
        val context = owner.context
        val clock = owner.clock

        // A sender equal to agentId, ignoring case, is shown as UserSender. A sender matching
        // "aimatee" is shown as SystemSender, and every other sender becomes an AgentSender
        // carrying the coworker's current avatar.
        val threadMessages = messages.map { m ->
            val isMyAgent = m.senderId.equals(agentId, ignoreCase = true)
            // The coworker can appear as "agent:<id>" or as the bare id; "aimatee"/"AIMATEE"
            // senders are system messages. Everything else is attributed to the coworker.
            val isKnownAgentSender = !isMyAgent && (
                m.senderId.equals("agent:$myId", ignoreCase = true) ||
                    m.senderId.equals(myId, ignoreCase = true)
            )
            val isAimateeSystemSender = !isMyAgent && !isKnownAgentSender &&
                (m.senderId.equals("aimatee", ignoreCase = true) ||
                    m.senderId.equals("AIMATEE", ignoreCase = true))
            val content = m.content
            // A row counts as unsent in two cases: its content is a SystemContent whose text is
            // exactly "Message unsent", or its id is listed in the conversation's unsent ids.
            val isUnsent = (content is SystemContent && content.text == "Message unsent") ||
                m.id in unsentIds
            // An id such as "pending-42" shows the pulse dot. An id such as "pending-42-failed"
            // gets isFailed and no dot, and isFailedNetwork is only set when the "-failed" suffix
            // is absent.
            val isOptimistic = m.id.startsWith("pending-")
            val isFailed = m.id.endsWith("-failed")
            // Voice notes without a transcript use the fallback string resource, and a blank audio
            // URL becomes null. Fallback and empty content yield empty text.
            val (text, voiceDurationSeconds, voiceAudioUrl) = when (content) {
                is TextContent -> Triple(content.text, null, null)
                is VoiceContent -> Triple(
                    content.transcript ?: context.getString(R.string.dms_voice_note_fallback),
                    content.durationSeconds,
                    content.audioUrl.takeUnless { it.isBlank() },
                )
                is SystemContent -> Triple(content.text, null, null)
                is FallbackContent, EmptyContent -> Triple("", null, null)
            }
            val attachmentUrls = CollectionsUtils.attachmentUrlsOf(m.attachments, text)
            // Labels are relative to clock() at build time. Uppercasing with Locale.ROOT keeps the
            // casing independent of the device locale.
            val timeLabel = formatTimestampRelative(m.createdAt, clock().toLong())
                .uppercase(Locale.ROOT)
            val cleanText = CollectionsUtils.senderNameOf(m.attachments, text, m.body)
            val threadMsg = ThreadMessage(
                id = m.id,
                speaker = when {
                    isMyAgent -> UserSender
                    isAimateeSystemSender -> SystemSender
                    else -> AgentSender(owner.coworkerState.value.avatar)
                },
                text = text,
                timeLabel = timeLabel,
                createdAtEpochMs = m.createdAt,
                voiceDurationSec = voiceDurationSeconds,
                voiceAudioUrl = voiceAudioUrl,
                isLocalTts = m.ttsId,
                attachmentUrls = attachmentUrls,
                senderName = cleanText,
                replyHint = m.replyHint?.let { h ->
                    ReplyHint(
                        sourceMessageId = h.sourceMessageId,
                        ideaText = h.ideaText,
                        words = CollectionsUtils.toWordList(
                            h.words.map { ReplyWord(it.word, it.translation) },
                        ),
                    )
                },
                showPulseDot = isOptimistic && !isFailed,
                isFailed = isFailed,
                isFailedNetwork = !isFailed && m.id in failed,
                isUnsent = isUnsent,
                senderId = m.senderId,
            )
            // Append the pronunciation caption: a server score takes precedence over a
            // device-side score, and only rows with a TTS id get a caption.
            val withPron = when {
                // A server score wins even when it is not positive. For example, 87.6 appends a
                // caption showing 87 because toInt truncates, while 0 leaves the text unchanged
                // and also prevents the device caption.
                scoredIds[m.id] != null && threadMsg.isLocalTts != null -> {
                    val pct = scoredIds[m.id]!!.toDouble()
                    val base = when {
                        pct > 0.0 -> "$text\n\n" + context.getString(
                            R.string.dms_voice_pronunciation_caption,
                            pct.toInt(),
                        )
                        else -> text
                    }
                    threadMsg.copy(text = base)
                }
                // The device-side caption is used only when no server score exists for this id and
                // the row has a TTS id.
                deviceWins[m.id] != null && threadMsg.isLocalTts != null -> {
                    val fallback = deviceWins[m.id]!!
                    threadMsg.copy(
                        text = "$text\n\n" +
                            PronunciationCaptions.deviceCaption(fallback, context),
                    )
                }
                else -> threadMsg
            }
            // Attach the participant entry to every row not sent by the user.
            val participant = participantMap[withPron.id]
            // The participant is looked up by message id. Rows spoken by UserSender never get a
            // senderProfile, even if the map holds an entry for them.
            if (participant != null && withPron.speaker !is UserSender) {
                withPron.copy(senderProfile = participant)
            } else {
                withPron
            }
        }
        val sorted = CollectionsUtils.toThreadList(threadMessages)
        // The thread counts as empty only when both the built list and the raw source messages are
        // empty.
        val isEmpty = sorted.isEmpty() && messages.isEmpty()
        // A CoworkerPhaseSome passed in by the caller overrides the phase derived from the
        // messages.
        val phase = when {
            headerPhase is CoworkerPhaseSome -> headerPhase
            isEmpty -> EmptyPhase
            else -> ContentPhase
        }
        val baseHeader = CoworkerDmUiState.forCoworker(myId, pres.avatar, pres.handle, pres.displayName)
        val typingLabel = if (voiceIsRecording) {
            context.getString(R.string.dms_presence_typing, pres.displayName)
        } else {
            context.getString(R.string.dms_presence_online, pres.displayName)
        }
        // With no messages the maximum falls back to 0, which gives an empty label. Any positive
        // timestamp is formatted against the current clock.
        val lastMessageAt = messages.maxOfOrNull { it.createdAt } ?: 0L
        val lastMessageLabel = if (lastMessageAt > 0L) {
            formatTimestampForLocale(lastMessageAt, clock().toLong()).uppercase(Locale.ROOT)
        } else {
            ""
        }
        // The arguments are positional, so their order must match the constructor's parameters.
        // Presence is always Online, and the two literal flags are the same for every input.
        val baseDm = CoworkerDmUiState(
            phase,
            baseHeader.coworkerId,
            baseHeader.avatar,
            baseHeader.handle,
            baseHeader.displayName,
            Presence.Online,
            typingLabel,
            false,
            voiceIsRecording,
            conversationId,
            true,
            sorted,
            lastMessageLabel,
            callActive,
            composerText,
        )
        return baseDm
    }
}
