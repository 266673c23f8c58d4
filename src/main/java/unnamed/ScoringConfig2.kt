package unnamed

/** Asks for the on-device pronunciation model to be downloaded. */
interface ScoringConfig2 {
    fun requestDownload()
}
