package unnamed

import com.fennolor.aimatee.domain.usecase.appversion.CheckAppVersionUseCase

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
            .onFailure { Log3.logger.error(it, "force-update gate check failed — not blocking") }
            .getOrNull()
}
