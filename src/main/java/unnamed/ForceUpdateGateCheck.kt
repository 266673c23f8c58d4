package unnamed

import com.fennolor.aimatee.domain.usecase.appversion.CheckAppVersionUseCase
import timber.log.Timber

/**
 * Failures are logged and give `null`, so the check never blocks.
 */
class ForceUpdateGateCheck(
    private val useCase: CheckAppVersionUseCase,
) {
    /**
     * runCatching also catches CancellationException, so a cancelled check is logged and returns
     * null.
     */
    suspend operator fun invoke(): AppVersionInfo? =
        runCatching { useCase(CheckAppVersionUseCase.Input(8)) }
            .onFailure { Timber.e(it, "force-update gate check failed — not blocking") }
            .getOrNull()
}
