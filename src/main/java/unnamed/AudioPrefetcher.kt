package unnamed

/**
 * A local cache of remote audio clips: [cached] answers from disk only, [prefetch] downloads a
 * clip once. Both give a `file://` URI, or null when the clip is not (or cannot be) on disk.
 */
interface AudioPrefetcher {
    fun cached(path: String): String?

    suspend fun prefetch(path: String): String?
}
