/*
 * Submits a flashcard multiple-choice answer by passing the card id, choice index, answer time and
 * optional session and client attempt ids to the practice service, in that order.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService
import unnamed.PracticeAttemptOutcome

class SubmitFlashcardChoiceUseCase(
  private val service: PracticeService
) : UseCase<SubmitFlashcardChoiceUseCase.Input, Result<PracticeAttemptOutcome>>() {

  /**
   * answeredMs is required, while the two trailing ids default to null.
   */
  data class Input(
    val cardId: String,
    val choiceIndex: Int,
    val answeredMs: Long,
    val sessionId: String? = null,
    val clientAttemptId: String? = null
  )

  override suspend fun invoke(params: Input): Result<PracticeAttemptOutcome> =
    service.submitFlashcardChoice(
      params.cardId,
      params.choiceIndex,
      params.answeredMs,
      params.sessionId,
      params.clientAttemptId
    )
}
