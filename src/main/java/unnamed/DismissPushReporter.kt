/*
 * Reports a DISMISS_PUSH activity for the given push id through the receiver's lazyService,
 * logging any failure at debug level instead of throwing; the scope passed to invoke is ignored.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import com.fennolor.aimatee.push.NotificationDismissReceiver
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class DismissPushReporter(
    private val receiver: NotificationDismissReceiver,
    private val pushId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        receiver.lazyService.value(
            ReportActivityUseCase.Input(
                ActivityEvent.DISMISS_PUSH,
                pushId,
            ),
        ).onFailure { e ->
            Timber.d(e, "DISMISS_PUSH activity report failed (offline?)")
        }
    }
}
