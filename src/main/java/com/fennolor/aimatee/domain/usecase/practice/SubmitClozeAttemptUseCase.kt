/*
 * Records a cloze attempt by passing the card id, chosen index and optional session and client
 * attempt ids to the practice service, and returns its outcome Result directly.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService
import unnamed.PracticeAttemptOutcome

class SubmitClozeAttemptUseCase(
  private val service: PracticeService
) : UseCase<SubmitClozeAttemptUseCase.Input, Result<PracticeAttemptOutcome>>() {

  /**
   * Both ids default to null, so callers can leave them out.
   */
  data class Input(
    val cardId: String,
    val choiceIndex: Int,
    val sessionId: String? = null,
    val clientAttemptId: String? = null
  )

  override suspend fun invoke(params: Input): Result<PracticeAttemptOutcome> =
    service.submitClozeAttempt(
      params.cardId,
      params.choiceIndex,
      params.sessionId,
      params.clientAttemptId
    )
}
