package unnamed

/** The microphone side of a [CallAudioPipeline], as [captureLoop] reports it. */
sealed class CallState {
    /** The recorder runs; no utterance is being listened for. */
    data object Idle : CallState()

    /** An utterance was opened before the recorder started ([CallAudioPipeline.startCapture]). */
    data object Listening : CallState()

    /** The app may not record audio. */
    data object PermissionDenied : CallState()

    /** The recorder failed; [code] says how. */
    data class Error(val code: String) : CallState()
}

/** A part of the user's speech from [captureLoop]: PCM at [sampleRate], and whether it [closesTurn]. */
class AudioChunk(val sampleRate: Int, val closesTurn: Boolean, val pcm: ByteArray)
