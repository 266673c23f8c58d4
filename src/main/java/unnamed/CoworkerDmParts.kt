@file:JvmName("CoworkerDmParts")

package unnamed

import android.content.Context
import com.fennolor.aimatee.R

/**
 * What [CoworkerDmViewModel] (another version's view model, joined to this version's models) names and this
 * version holds under other names or lacks; written from its callers.
 */

/** The DM screen's phase: the thread still loading, empty, or showing messages. */
sealed interface CoworkerPhase {
    data object Loading : CoworkerPhase
    data object Empty : CoworkerPhase
    data object Content : CoworkerPhase
}

/** The companion [CoworkerDmUiState] holds; it has no members of its own. */
class CoworkerDmUiStateCompanion

/** A voice memo whose upload failed, kept by its local id for another try. */
data class PendingVoiceMemo(val audio: ByteArray, val durationSec: Int)

/** The view model's name for an uploaded voice memo: this version's [VoiceMemoUpload]. */
typealias VoiceMemoMessage = VoiceMemoUpload

/** The view model's name for a memo's pronunciation request: this version's [PaRequest]. */
typealias VoiceMemoAudio = PaRequest

val VoiceMemoUpload.id: String get() = messageId

/** The server's score of the memo, when it scored it. */
val VoiceMemoUpload.assessment: PronunciationTurn? get() = pronunciation

/** A request id the device can't answer, to be skipped. */
val VoiceMemoUpload.pendingTurnId: String? get() = requestId

/** The request the device scores. */
val VoiceMemoUpload.audio: PaRequest? get() = paRequest

val PaRequest.id: String get() = requestId

val PronunciationTurn.overallScore: Double get() = pronScore

/** [Message]'s copy with the fields it lets change (messageId, content, clientRefId). */
fun Message.copy(messageId: String = this.messageId, content: MessageContent = this.content, clientRefId: String? = this.clientRefId): Message =
    Message.`copy$default`(this, messageId, content, clientRefId, 0)

/** The composer parts of the state: the draft, and whether a reply is awaited. */
@Suppress("UNUSED_PARAMETER")
fun CoworkerDmUiState.copy(draft: String, voiceNote: CoworkerDmViewModel.VoiceNoteState, isSending: Boolean, canScoreOnDevice: Boolean) =
    CoworkerDmUiState(
        phase, agentId, persona, nameCaps, roleCaps, presence, presenceLabelCaps, isPaused, isSending, draft, composerEnabled,
        messages, daySeparatorCaps, offlineBanner, voiceQuotaLabel,
    )

/** The composer's voice line: today's voice minutes left (hours and minutes from an hour on). */
fun QuotaState.bannerText(context: Context): String {
    val minutes = (voiceSecondsCapDaily - voiceSecondsUsedToday).coerceAtLeast(0) / 60
    return if (minutes >= 60) {
        context.getString(R.string.dms_composer_voice_quota_hm, minutes / 60, minutes % 60)
    } else {
        context.getString(R.string.dms_composer_voice_quota_m, minutes)
    }
}
