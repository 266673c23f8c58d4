/*
 * Retracts a message through the unsay use case. On failure its id is dropped from the pending
 * messages. On success its thread cascade is forgotten for the session.
 */
package unnamed

import timber.log.Timber

import com.fennolor.aimatee.domain.usecase.chat.UnsayMessageUseCase
import kotlinx.coroutines.flow.update

internal suspend fun CoworkerDmViewModel.unsayMessageCoroutine(sessionId: String, target: ThreadMessage) {
    unsayMessage(UnsayMessageUseCase.Input(sessionId, target.messageId)).onFailure { err ->
        Timber.e(err, "Unsay failed for %s", target.messageId)
        _pendingMessages.update { it - target.messageId }
    }.onSuccess {
        forgetThreadCascade(target.messageId, sessionId)
    }
}
