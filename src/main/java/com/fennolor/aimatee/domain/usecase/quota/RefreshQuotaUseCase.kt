/*
 * Asks the quota repository to refresh and returns its Result of QuotaState unchanged; the Unit
 * input carries no data.
 */
package com.fennolor.aimatee.domain.usecase.quota

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.QuotaState
import unnamed.QuotaRepository

class RefreshQuotaUseCase(
    private val quotaService: QuotaRepository
) : UseCase<Unit, Result<QuotaState>>() {
    override suspend operator fun invoke(input: Unit): Result<QuotaState> {
        return quotaService.refresh()
    }
}
