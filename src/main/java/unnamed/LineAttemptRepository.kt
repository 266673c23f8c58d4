/*
 * Each submission reads the reference, transcript and duration providers, sends them with the
 * audio and options to the practice service, and maps a successful server result onto the line
 * status of the same kind. Failures pass through the Result untouched.
 */
package unnamed

/**
 * [VoiceLineSource] that submits attempts for [lessonId] through [remote] and delegates everything else to
 * [delegate]. A scored attempt is reported to [listener] before the server result is mapped to a [WhisperFlowStatus].
 */
class LineAttemptRepository(
    private val lessonId: String,
    private val remote: PracticeService,
    private val delegate: VoiceLineSource,
    private val listener: (PracticeAttemptOutcome) -> Unit,
    private val referenceProvider: () -> String?,
) : VoiceLineSource by delegate {
    /**
     * Both providers always yield null, so every submission sends no aligned transcript and no
     * recorded duration.
     */
    private val transcriptProvider: () -> String? = { null }
    private val durationProvider: () -> Int? = { null }

    override suspend fun submitAttempt(
        line: VoiceLine,
        audio: ByteArray,
        options: AttemptOptions,
    ): Result<WhisperFlowStatus> {
        // The provider is called on each submission, so the reference text can differ between
        // attempts and may be null.
        val referenceText = referenceProvider()
        val alignedTranscript = transcriptProvider()
        val recordedMs = durationProvider()
        return remote
            .submitShadowingAttempt(lessonId, audio, referenceText, alignedTranscript, recordedMs, options)
            .map { result ->
                when (result) {
                    // Only a scored attempt is reported to the listener; a blank feedback is passed on as null.
                    is ScoredAttempt -> {
                        // The listener runs before the ScoredLine is built, on the submitting
                        // coroutine.
                        listener(
                            PracticeAttemptOutcome(
                                result.line,
                                result.score,
                                result.level,
                                result.feedback.takeUnless { it.isBlank() },
                                result.attemptNumber,
                            ),
                        )
                        val reference = result.line.reference
                        // Without a reference segment, the text falls back to an empty string and
                        // the score to the assessment's own score. For example, a null reference
                        // gives text "" and result.assessment.score.
                        ScoredLine(
                            reference?.segment?.text ?: "",
                            lessonId,
                            result.assessment,
                            result.transcript,
                            reference?.segment?.score ?: result.assessment.score,
                            result.accuracy,
                            result.score,
                            false,
                            null,
                            result.details,
                        )
                    }

                    is QueuedAttempt -> QueuedLine(result.position, result.offline)
                    is EmptyAttempt -> EmptyLine(null)
                    is RejectedAttempt -> RejectedLine(result.reason)
                    is LimitedAttempt -> LimitedLine(result.limit)
                    is FailedAttempt -> FailedLine(result.message)
                    // NotScoredAttempt is matched as a single object rather than by type, and the
                    // when lists each result kind with no else branch.
                    NotScoredAttempt -> NotScoredLine
                    is SkippedAttempt -> SkippedLine
                }
            }
    }
}
