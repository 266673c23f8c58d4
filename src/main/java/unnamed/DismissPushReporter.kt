package unnamed

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import com.fennolor.aimatee.push.NotificationDismissReceiver

class DismissPushReporter(
    private val receiver: NotificationDismissReceiver,
    private val pushId: String,
) {
    suspend fun run() {
        // A failed dismiss report is only logged at debug level, never retried or rethrown.
        receiver.lazyService.value(
            ReportActivityUseCase.Input(
                ActivityType.DISMISS_PUSH,
                pushId,
            ),
        ).onFailure { e ->
            Logger2.debug(e, "DISMISS_PUSH activity report failed (offline?)")
        }
    }
}
