package unnamed

/**
 * Sends a voice memo through the view model's voice memo store and returns the
 * store's result.
 */
suspend fun CoworkerDmViewModel.sendVoiceMemo(
    coworkerId: String,
    bytes: ByteArray,
    durationSeconds: Int,
    filename: String,
) = isVoiceReplyEnabled().let { enabled ->
    voiceMemoStore.sendVoiceMemo(
        coworkerId,
        bytes,
        durationSeconds,
        filename,
        enabled,
    )
}

/**
 * Prefetches each audio URL in order through the view model's audio cache.
 */
class PrefetchCmd(private val viewModel: VoiceThreadViewModel) {
    /**
     * Prefetches run one after another. An exception stops the remaining URLs.
     */
    suspend operator fun invoke(audioUrl: ArrayList<String>) {
        for (url in audioUrl) {
            viewModel.voiceAudioCache.prefetch(url)
        }
    }
}

/**
 * Prefetches each audio URL in order through the meeting view model's audio cache.
 */
suspend fun meetingViewModel(viewModel: MeetingPracticeViewModel, audioUrl: ArrayList<String>) {
    // Prefetches run one after another. An exception stops the remaining URLs.
    for (url in audioUrl) {
        viewModel.audioCache.prefetch(url)
    }
}
