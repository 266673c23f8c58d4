package com.fennolor.aimatee.domain.usecase.quota

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.QuotaRepository

class RefreshQuotaUseCase(
    private val quotaService: QuotaRepository
) : UseCase<Unit, Result<Unit>>() {
    /**
     * Takes Unit because a refresh needs no arguments; the repository's Result passes through.
     */
    override suspend operator fun invoke(input: Unit): Result<Unit> {
        return quotaService.refresh()
    }
}
