package unnamed

/** The language a review is shown in: English, or the learner's own. */
enum class ReviewLanguage {
    ENGLISH,
    NATIVE,
}
