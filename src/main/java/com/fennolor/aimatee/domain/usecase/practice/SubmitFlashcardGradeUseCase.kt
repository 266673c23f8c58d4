/*
 * Sends a review rating for a flashcard to the practice service and returns the card data it
 * yields, wrapped in a Result.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService
import unnamed.PracticeCardData
import unnamed.ReviewRating

class SubmitFlashcardGradeUseCase(
  private val service: PracticeService
) : UseCase<SubmitFlashcardGradeUseCase.Input, Result<PracticeCardData>>() {

  data class Input(val cardId: String, val grade: ReviewRating)

  /**
   * The service's Result is returned without any check or mapping.
   */
  override suspend fun invoke(params: Input): Result<PracticeCardData> =
    service.submitFlashcardGrade(params.cardId, params.grade)
}
