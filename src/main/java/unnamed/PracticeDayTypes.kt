package unnamed

/** How a past practice day went: no deck, done, partly done, made up later or missed. */
enum class DayStatus { NO_DECK, DONE, PARTIAL, MADE_UP, MISSED }

/** What a practice deck filter narrows the hub to: a meeting's, a call's or a session's cards. */
enum class SessionKind { MEETING, CALL, SESSION }
