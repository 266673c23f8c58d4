package unnamed

/**
 * The app activity events reported to POST /me/activity; the server receives [name].
 */
enum class ActivityEvent {
    FOREGROUND,
    BACKGROUND,
    DISMISS_PUSH,
}
