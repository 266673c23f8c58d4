package unnamed

/** The on-device pronunciation scorer, as the capability check sees it. */
interface PhonemeScorer {
    /** Why this device cannot run the engine, or null when it can. */
    fun unsupportedReason(): ModelSkipReason?

    /** Whether the model is on the device and the engine can score now. */
    val isReady: Boolean

    /** Loads the engine ahead of the first score. */
    suspend fun prepare()
}
