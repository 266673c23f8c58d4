/*
 * Uploads a recorded voice memo on the IO dispatcher, then rewrites the placeholder message whose
 * id is localId in the shared messages state. Success gives that message the server id, audio URL
 * and transcript and stores the upload. Failure keeps the audio in pendingVoiceMemos, tags the
 * message as failed and may raise the paywall.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

import android.content.Context
import com.fennolor.aimatee.R

/**
 * Uploads a recorded voice memo and updates the matching local message with the result,
 * or marks that message as failed.
 */
internal class CoworkerDmVoiceMemoSuspendLambda(
    private val viewModel: CoworkerDmViewModel,
    private val fileName: String,
    private val audio: ByteArray,
    private val duration: Int,
    private val mimeType: String,
    private val localId: String,
) {
    suspend fun run(): Any? {
        val context: Context = viewModel.context
        val messages = viewModel.messages
        val pendingVoiceMemos = viewModel.pendingVoiceMemos
        val dispatcher = Dispatchers.IO
        // The upload (VoiceMemoApi) runs on the IO dispatcher, and its outcome arrives as a Result.
        val result = withContext(dispatcher) { viewModel.attachmentStore.sendVoiceMemo(viewModel.getThreadId(), audio, duration, fileName, viewModel.scoresOnDevice) }
        if (result.isSuccess) {
            val upload = result.getOrNull() as VoiceMemoUpload
            pendingVoiceMemos.remove(localId)
            // A blank or whitespace-only transcript is shown as the fallback string instead.
            val resolvedTranscript = if (upload.transcript.isBlank()) context.getString(R.string.dms_voice_memo_fallback) else upload.transcript
            // Reads, maps and calls compareAndSet in a loop: if another writer changed the list in
            // between, the map is rebuilt from the new value so neither change is lost.
            do {
                val current = messages.value as List<Message>
                val updated = current.map { message ->
                    if (message.messageId == localId) {
                        message.copy(
                            messageId = upload.messageId,
                            content = VoiceContent(upload.audioUrl, duration, resolvedTranscript),
                        )
                    } else {
                        message
                    }
                }
            } while (!messages.compareAndSet(current, updated))
            CoworkerDmViewModel.storeUploadedVoiceMemo(viewModel, upload, audio)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Keeps audio and duration under localId; on success the same key is removed instead.
            pendingVoiceMemos[localId] = PendingVoiceMemo(audio, duration)
            Timber.e(error, "CoworkerDm[%s] voice memo upload failed", viewModel.coworkerId)
            do {
                val current = messages.value as List<Message>
                val updated = current.map { message ->
                    if (message.messageId == localId) {
                        // For localId "m1" the message becomes "m1-failed", so a later rewrite
                        // that matches on localId no longer finds it.
                        message.copy(messageId = localId + "-failed")
                    } else {
                        message
                    }
                }
            } while (!messages.compareAndSet(current, updated))
            // Only a quota error sets the paywall fields; every failure still reaches
            // showUploadError.
            if (error is QuotaExceededException) {
                viewModel.paywallSource = "VOICE"
                viewModel.paywallMessage.value = context.getString(R.string.coworker_dm_voice_quota_paywall_message)
                viewModel.paywallError.value = error
            }
            viewModel.showUploadError(error)
        }
        return Unit
    }
}
