/*
 * Sends a poke for the given action id through the meeting room gateway and returns its Result
 * unchanged.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRoomGateway

class PokeMeetingUseCase(
    private val service: MeetingRoomGateway,
) : UseCase<String, Result<Unit>>() {
    override suspend fun invoke(actionId: String): Result<Unit> =
        service.poke(actionId)
}
