package com.fennolor.aimatee.data.service.pronunciation

import unnamed.EngineOutcome
import unnamed.PronSurface
import unnamed.ScoreOutcome
import unnamed.SessionType

// OnDeviceScorer's top-level helpers, whose bodies are OnDeviceScorerKt's (the facade class of
// those functions in the first commit, in Java).

internal fun isMemoryFailure(error: Throwable): Boolean = OnDeviceScorerKt.isMemoryFailure(error)

internal fun mapEngineResult(outcome: EngineOutcome, info: OnDeviceScorer.DeviceInfo): ScoreOutcome =
    OnDeviceScorerKt.mapEngineResult(outcome, info)

internal fun PronSurface.toEngine(): SessionType = OnDeviceScorerKt.toEngine(this)
