package unnamed

/**
 * Line shadowing backend (TTS lines, line statuses, clips and attempts), implemented by
 * ShadowingServiceHttpImpl. The Java form of this interface (VoiceLineSource.java) declares the same
 * members in compiled form and stays out of the build.
 */
interface VoiceLineSource {
    fun resolveAudio(path: String): ResolvedAudio?

    suspend fun synthesizeLine(request: ShadowAttemptRequest): Result<SynthesisOutcome>

    suspend fun fetchLineClip(path: String): ShortArray?

    suspend fun lineStatuses(sourceKind: ConversationKind2, sourceId: String): Result<List<ShadowLineStatus>>

    suspend fun submitAttempt(
        request: ShadowAttemptRequest,
        pcmBytes: ByteArray,
        scoring: ScoringInput,
    ): Result<AttemptOutcome>
}

/** An audio URL with the Authorization header value to fetch it with (null without a session). */
data class ResolvedAudio(val url: String, val bearerToken: String?)
