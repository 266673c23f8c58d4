package unnamed

/** App lifecycle moments reported to the server; each goes out as its name. */
enum class ActivityEvent { FOREGROUND, BACKGROUND }
