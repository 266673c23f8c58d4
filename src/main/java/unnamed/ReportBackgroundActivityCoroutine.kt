/*
 * Reports a BACKGROUND activity event through the owner's use case and logs a warning if the
 * returned result holds an exception.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ReportBackgroundActivityCoroutine(val owner: PushRegistrar) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = owner.reportActivityUseCase
        val input = ReportActivityUseCase.Input(ActivityEvent.BACKGROUND)
        val outcome = useCase.invoke(input)
        // A failure is only logged and not rethrown, so the calling scope continues as if the
        // report had succeeded.
        val exceptionOrNull = outcome.exceptionOrNull()
        if (exceptionOrNull != null) {
            Timber.w(exceptionOrNull, "BACKGROUND activity report failed (offline?)")
        }
    }
}
