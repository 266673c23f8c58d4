/*
 * Starts a voice call: the input string is taken as the conversation id and passed to startCall,
 * whose Result is returned unchanged.
 */
package com.fennolor.aimatee.domain.usecase.voice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.CallRepository
import unnamed.VoiceCall

class StartVoiceCallUseCase(
    private val voiceService: CallRepository
) : UseCase<String, Result<VoiceCall>>() {

    override suspend fun invoke(input: String): Result<VoiceCall> {
        val conversationId = input
        return voiceService.startCall(conversationId)
    }
}
