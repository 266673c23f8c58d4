/*
 * Submits a cloze answer as a use case by passing the card id and chosen option index straight to
 * the practice service.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService
import unnamed.ClozeResult

class SubmitClozeAnswerUseCase(
  private val service: PracticeService
) : UseCase<SubmitClozeAnswerUseCase.Input, Result<ClozeResult>>() {

  /**
   * No range check is done on choiceIndex here.
   */
  data class Input(val cardId: String, val choiceIndex: Int)

  override suspend fun invoke(params: Input): Result<ClozeResult> =
    service.submitClozeAnswer(params.cardId, params.choiceIndex)
}
