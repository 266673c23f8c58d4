package unnamed

/** The on-device pronunciation scorer (OnDeviceScorer), as the use cases and the capability check see it. */
interface PhonemeScorer {
    /** Why this device cannot run the engine, or null when it can. */
    fun unsupportedReason(): ModelSkipReason?

    /** What the device can do with the engine. */
    fun deviceSupport(): DeviceSupport

    /** Whether the model is on the device and the engine can score now. */
    val isReady: Boolean

    /** Loads the engine ahead of the first score. */
    suspend fun prepare()

    /** Scores one clip of 16-bit PCM against [ref]. */
    suspend fun score(
        pcm: ShortArray,
        sampleRate: Int,
        ref: PaReference,
        surface: PronSurface,
        options: ScoreRequest,
    ): ScoreOutcome
}
