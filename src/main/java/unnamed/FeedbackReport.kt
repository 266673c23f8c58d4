package unnamed

/** What the learner sends as feedback; the service posts it to /feedback. */
data class FeedbackReport(
    val message: String,
    val category: Category,
    val rating: Int?,
    val appVersion: String?,
    val deviceInfo: String?,
) {
    /** The feedback's kind, sent by name. Its constants are not known from the code that uses it. */
    enum class Category
}

/** The name SubmitFeedbackUseCase uses for the same report. */
typealias FeedbackRequest = FeedbackReport
