package com.fennolor.aimatee.data.service.voice

import unnamed.PronunciationQuota
import unnamed.PronunciationTurn

/** Where VoiceServiceHttpImpl files a call's scored turns and quota updates from its stream. SessionRepository has these members. */
interface CallPronunciationLedger {
    fun recordTurnFromStream(turn: PronunciationTurn)

    fun updateQuotaFromStream(quota: PronunciationQuota)
}
