/*
 * Outcomes of scoring a DM voice memo: a confirmed or provisional turn, or no score.
 */
package com.fennolor.aimatee.domain.usecase.pronunciation

import unnamed.PronunciationTurn

sealed interface VoiceMemoPaResult {

    data class Confirmed(val turn: PronunciationTurn) : VoiceMemoPaResult

    data object NoScore : VoiceMemoPaResult

    data class Provisional(val turn: PronunciationTurn) : VoiceMemoPaResult
}
