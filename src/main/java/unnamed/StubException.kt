package unnamed

/** Thrown by a service call that is only stubbed; callers fall back to canned data. */
class StubException(message: String? = null) : RuntimeException(message)
