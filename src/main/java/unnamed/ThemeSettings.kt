package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The proactive deep-link channel, a root-scope singleton of the navigation module next to
 * PracticeReadyBus and the launchers: MainActivity sends each proactive-chat tap, and the
 * navigation scaffold collects [links] and opens the DM thread.
 */
class ThemeSettings {
    /** Unlimited, so a tap sent before the scaffold collects waits until it does. */
    private val channel = Channel<ProactiveDeepLink>(Channel.UNLIMITED)

    /** Each link reaches one collector. */
    val links: Flow<ProactiveDeepLink> = channel.receiveAsFlow()

    fun send(link: ProactiveDeepLink) {
        channel.trySend(link)
    }
}
