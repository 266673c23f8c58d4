/*
 * Reports a foreground activity event through the registrar's use case and logs any failure as a
 * warning without rethrowing it.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ForegroundReportCoroutine(
    private val viewModel: PushRegistrar,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.reportActivityUseCase.invoke(
            ReportActivityUseCase.Input(ActivityEvent.FOREGROUND),
        ).reportFailure()
    }

    private fun Result<*>.reportFailure() {
        // A successful result has no exception, so it returns here and nothing is logged.
        val ex = exceptionOrNull() ?: return
        Timber.w(ex, "FOREGROUND activity report failed (offline?)")
    }
}
