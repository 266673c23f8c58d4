/*
 * Runs a voice capture session and stops a coworker DM recording. The session marks capture
 * active, releases the buffer if the run returns, and always closes it, passing any cancellation
 * as the cause. Stopping shows the recording at once as a pending placeholder message and
 * transcribes it in the background.
 */
package unnamed

import com.fennolor.aimatee.R
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

private suspend fun SessionHolder.runVoiceSession(
    options: SessionOptions,
    config: SessionParams,
    delayMillis: Long,
) {
    val buffer = buffer
    val job = coroutineContext.job
    // Only a cancellation is handed on to the buffer when it closes.
    var cancellation: CancellationException? = null
    try {
        capturing = true
        sampleSource.run(
            monitor = RunPriority.Default,
            block = voiceSessionBlock(
                options = options,
                config = config,
                delayMillis = delayMillis,
                job = job,
            ),
        )
        buffer.release()
    } catch (e: CancellationException) {
        cancellation = e
        // Rethrown after recording it; any other exception also propagates but closes the buffer
        // with a null cause.
        throw e
    } finally {
        capturing = false
        buffer.close(cancellation)
        open = false
    }
}

private suspend fun CoworkerDmViewModel.stopVoiceRecording(
    messageId: String,
    threadId: String,
    delayMillis: Long,
    clientRefId: String
) {
    val coworker = coworkerId
    val recording = cleanupHandle.stop().getOrNull()
    if (recording == null) {
        Logger2.warn("CoworkerDm[%s] stopVoiceRecording produced no audio", coworker)
        return
    }
    val audio = recording.audio
    // Seconds are truncated but never below one, so a 0.4 s clip becomes 1 and a 2.9 s clip
    // becomes 2.
    val durationSec = maxOf(1, recording.durationSeconds.toInt())
    val measuredDurationMs = audio.size

    val userId = currentUserKey.value
    // Shown until the transcription replaces it.
    val placeholderText =
        application.getString(R.string.dms_voice_transcribing)
    // Timestamp is delayMillis when positive, otherwise the current time; audioUrl stays empty and
    // status PENDING here.
    val placeholderMessage = ThreadMessage(
        messageId = messageId,
        senderId = userId,
        threadId = threadId,
        content = VoiceContent(
            audioUrl = "",
            durationSeconds = durationSec,
            transcribedText = placeholderText,
        ),
        timestamp = if (delayMillis > 0) delayMillis else nowMillis(),
        status = MessageStatus.PENDING,
        clientRefId = clientRefId,
    )
    _threadMessages.update { current -> current.appendMessage(placeholderMessage) }
    eventSink.post(MessageSentEvent(coworker, measuredDurationMs))
    // Launched rather than awaited, so this returns right after the placeholder is posted; the
    // transcriber gets the placeholder's message and client ref ids.
    viewModelScope.launch {
        transcribeVoiceMemo(threadId, audio, durationSec, clientRefId, messageId)
    }
}
