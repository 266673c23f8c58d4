package unnamed

import android.media.AudioManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * What the call screen shows of a voice call ([VoiceCallController.state]). The controller builds
 * the first one positionally: the agent, its persona and name, the status line, the phase, no call
 * id yet, no time, no transcript, then the flags.
 */
data class VoiceCallState(
    val agentId: String,
    val persona: Persona,
    val agentName: String,
    val statusLine: String,
    val phase: CallTurnPhase,
    val callId: String?,
    val elapsedSeconds: Int,
    val transcript: List<VoiceCallEvent.Transcript>,
    val userSpeaking: Boolean,
    val speechDetected: Boolean,
    val agentAudioPlaying: Boolean,
    val micEnabled: Boolean,
    val audioPaused: Boolean,
    val quotaExhausted: Boolean,
    val switchingToText: Boolean,
    val quotaExceeded: Boolean,
    val interrupted: Boolean,
    val agentActive: Boolean,
    /** Why the start failed: the plan's [QuotaInfo], [BusyInfo] or [ErrorInfo]; null while none did. */
    val startError: Any? = null,
    /** Whether the live captions show ([VoiceCallController.toggleCaptions]). */
    val captionsOn: Boolean = true,
)

/** The server is busy; the start may be tried again after [retryAfterSec]. */
data class BusyInfo(val retryAfterSec: Int)

/** Any other failed start, with the text to show. */
data class ErrorInfo(val message: String)

/** The phase of a voice call; [label] names it in the logs. */
sealed interface CallTurnPhase {
    fun label(): String = this::class.java.simpleName.removeSuffix("Phase")
}

data object StartingPhase : CallTurnPhase
data object ConnectingPhase : CallTurnPhase
data object ListeningPhase : CallTurnPhase
data object UserSpeakingPhase : CallTurnPhase
data object ThinkingPhase : CallTurnPhase
data object AgentSpeakingPhase : CallTurnPhase

/** The call is over; [callId] is blank when it never got one. */
data class EndedPhase(val callId: String) : CallTurnPhase

/** The voice minutes ran out ([VoiceCallController.onQuotaExhausted]). */
data class LimitReachedPhase(val resetAtMillis: Long?, val freeTier: Boolean, val duringCall: Boolean) : CallTurnPhase

/** The transport dropped, with the code the server gave. */
data class DroppedPhase(val code: AgentTurnResult?) : CallTurnPhase

/** The persona enum of the agents (its first-commit name is [Level2]). */
typealias Persona = Level2

/** The name shown for a persona: "SARAH" shows as "Sarah". */
val Level2.displayName: String
    get() = name.lowercase().replaceFirstChar { it.uppercase() }

/** The persona whose name is [key] in any case, or null. */
fun personaFromKey(key: String): Persona? = Level2.entries.firstOrNull { it.name.equals(key, ignoreCase = true) }

/** The start of a user turn and when each answer milestone was first seen (null until then). */
class VoiceLatencyTurn(val start: Long, val number: Int) {
    var firstUserCaptionAt: Long? = null
    var firstAgentCaptionAt: Long? = null
    var firstAgentChunkAt: Long? = null
    var firstAgentAudioPlayAt: Long? = null
}

/** The agent's audio chunks waiting to play. */
class AudioChunkQueue {
    private val chunks = ArrayDeque<ByteArray>()

    @Synchronized
    fun clear() = chunks.clear()
}

/** A part of the user's speech: 16 kHz PCM, and whether it ends the turn. */
class PcmChunk(val pcm: ByteArray, val endOfTurn: Boolean)

/** What the user switches to text with. */
class TextHandoff(val draft: String? = null)

/** Analytics: the call screen opened for [agentId]. */
class VoiceCallOpenedEvent(agentId: String) : AnalyticsEvent("voice_call_opened", mapOf("agent_slug" to agentId))

/** Analytics: the call ended after [seconds], for [reason] ("user", "phone_call", ...). */
class VoiceCallEndedEvent(agentId: String, seconds: Int, reason: String) :
    AnalyticsEvent("voice_call_ended", mapOf("agent_slug" to agentId, "duration_sec" to seconds, "reason" to reason))

/** Resumes [continuation] with true at the first audio mode change (API 31+). */
class CallModeListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val owner: VoiceCallController,
) : AudioManager.OnModeChangedListener {
    override fun onModeChanged(mode: Int) {
        if (continuation.isActive && (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_RINGTONE)) {
            continuation.resume(true)
        }
    }
}

/** Registers and casts the mode listeners of [VoiceCallController]. */
object AudioModeListeners {
    fun register(audioManager: AudioManager, listener: CallModeListener) {
        audioManager.addOnModeChangedListener(Runnable::run, listener)
    }

    fun asListener(listener: Any?): AudioManager.OnModeChangedListener? = listener as? AudioManager.OnModeChangedListener
}

/** The first commit's Java names the voice call view model so; it is [VoiceCallController]. */
typealias VoiceCallViewModel = VoiceCallController
