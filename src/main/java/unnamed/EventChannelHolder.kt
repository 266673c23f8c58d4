package unnamed

import com.fennolor.aimatee.data.dto.StarsAwardedDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The stars the server awards for practice, shadowing and calls, as they come back in responses.
 * Nothing is replayed; up to 32 awards wait for slow collectors.
 */
class EventChannelHolder {
    val events = MutableSharedFlow<StarsAwardedDto>(replay = 0, extraBufferCapacity = 32)
    val eventFlow: SharedFlow<StarsAwardedDto> = events.asSharedFlow()
    val subscribers = LinkedHashSet<Any>()

    /** Announces [stars]; a response without an award announces nothing. */
    fun credit(stars: StarsAwardedDto?) {
        if (stars != null) events.tryEmit(stars)
    }
}
