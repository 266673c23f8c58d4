package unnamed

/** What the learner sends as feedback; the service posts it to /feedback. */
data class FeedbackReport(
    val message: String,
    val category: Category,
    val rating: Int?,
    val appVersion: String?,
    val deviceInfo: String?,
) {
    /** The feedback's kind, sent by name; the settings form sends GENERAL (its input kind). */
    enum class Category { GENERAL }
}

/** The name SubmitFeedbackUseCase uses for the same report. */
typealias FeedbackRequest = FeedbackReport
