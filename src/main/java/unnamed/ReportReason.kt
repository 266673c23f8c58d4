package unnamed

/** Why content is reported, sent by name. Its constants are not known from the code that uses it. */
enum class ReportReason
