package unnamed

/** A quick-reply chip of the meta chat: its [label], and the [text] it sends. */
data class QuickReply(@JvmField val label: String, @JvmField val text: String)
