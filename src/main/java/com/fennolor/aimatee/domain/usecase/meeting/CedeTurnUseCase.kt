/*
 * Passes the action id straight to the meeting room gateway's cedeTurn and returns its Result
 * unchanged, with no checks of its own.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRoomGateway

class CedeTurnUseCase(
    private val service: MeetingRoomGateway,
) : UseCase<String, Result<Unit>>() {
    override suspend fun invoke(actionId: String): Result<Unit> =
        service.cedeTurn(actionId)
}
