/*
 * Submits one cloze attempt, passing exercise id and position as card and choice, userId as
 * session and a fresh random UUID as attempt id.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAttemptUseCase
import java.util.UUID

internal suspend fun ClozeSubmitter.submitClozeAttempt(
    exerciseId: String,
    position: Int
): Any? {
    val submissionId = UUID.randomUUID().toString()
    val input = SubmitClozeAttemptUseCase.Input(
        cardId = exerciseId,
        choiceIndex = position,
        sessionId = userId,
        clientAttemptId = submissionId
    )
    return submitClozeAttemptUseCase(input)
}
