package com.fennolor.aimatee.domain.usecase.appversion

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AppVersionService
import unnamed.AppVersionInfo as VersionCheckResult

/**
 * Checks if a new version of the app is available.
 * Wraps the AppVersionService and returns a VersionCheckResult.
 */
class CheckAppVersionUseCase(
    private val appVersionService: AppVersionService,
) : UseCase<CheckAppVersionUseCase.Input, VersionCheckResult>() {
    data class Input(
        val currentVersionCode: Int,
    )

    /**
     * The version code is passed through unchecked, so zero or negative values reach the service
     * as given, and its result is returned unchanged.
     */
    override suspend operator fun invoke(input: Input): VersionCheckResult = appVersionService.checkVersion(input.currentVersionCode)
}
