/*
 * Suspends one practice item by passing its id to the practice service and returning that call's
 * Result as is.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

class SuspendPracticeItemUseCase(private val service: PracticeService) :
    UseCase<SuspendPracticeItemUseCase.Input, Result<Unit>>() {
    /**
     * Only the item id is carried, and it is passed through with no check.
     */
    data class Input(val itemId: String)

    override suspend operator fun invoke(
        params: Input,
    ): Result<Unit> = service.suspendPracticeItem(params.itemId)
}
