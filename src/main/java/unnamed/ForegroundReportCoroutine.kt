package unnamed

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import kotlinx.coroutines.CoroutineScope

class ForegroundReportCoroutine(
    private val viewModel: PushRegistrar,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.reportActivityUseCase.invoke(
            ReportActivityUseCase.Input(ActivityKind.FOREGROUND),
        ).reportFailure()
    }

    /**
     * A failed report is only logged, never thrown; a success returns quietly.
     */
    private fun Result<*>.reportFailure() {
        val ex = exceptionOrNull() ?: return
        Logger2.logFailure(ex, "FOREGROUND activity report failed (offline?)")
    }
}
