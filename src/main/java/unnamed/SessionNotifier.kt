package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Messages about the session for the signed-in user, shown as snackbars by SessionEventsHost. */
class SessionNotifier {
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val events: SharedFlow<String> = _events

    fun notify(message: String) {
        _events.tryEmit(message)
    }
}
