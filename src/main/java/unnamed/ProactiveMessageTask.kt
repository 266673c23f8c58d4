package unnamed

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a proactive-chat tap is routed: the tapped message's notification (posted with the
 * message id as tag and its hash as id) is taken down, also when the tap came through
 * onNewIntent.
 */
class ProactiveMessageTask(
    private val activity: Activity,
    private val messageId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NotificationManagerCompat.from(activity).cancel(messageId, messageId.hashCode())
    }
}
