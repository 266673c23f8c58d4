/*
 * Represents the scoring decision for one recorded take as a closed set of cases. Each case is
 * turned into the repository's scoring input, or into null when the case carries none.
 */
package com.fennolor.aimatee.domain.usecase.shadowing

import unnamed.LocalPronunciation
import unnamed.ModelSkipReason
import unnamed.PaReference
import unnamed.NoScoring as ServerScoringResult
import unnamed.ScoredInput as ScoredResult
import unnamed.ScoringInput as Scoring
import unnamed.SkipReason
import unnamed.SkippedResult

/**
 * How a take gets scored. [toScoring] maps the decision to the repository's [Scoring];
 * [NoReference]/[ModelNotReady]/[Unsupported] map to null.
 */
sealed interface ShadowTake {
    data object ServerScoring : ShadowTake
    /**
     * Unlike its siblings, Scored is not a data class. Two instances compare equal only when they
     * are the same object.
     */
    class Scored(val local: LocalPronunciation, val resultJson: String, val ref: PaReference) : ShadowTake
    data class Skip(val reason: SkipReason) : ShadowTake
    data object NoReference : ShadowTake
    data object ModelNotReady : ShadowTake
    data class Unsupported(val reason: ModelSkipReason) : ShadowTake

    /**
     * The when is exhaustive over the sealed cases, so adding a new case stops compiling until it
     * is mapped here.
     */
    fun toScoring(): Scoring? = when (val t = this) {
        ServerScoring -> ServerScoringResult
        is Scored -> ScoredResult(t.resultJson, t.ref.refHash)
        is Skip -> SkippedResult(t.reason)
        NoReference, ModelNotReady, is Unsupported -> null
    }
}
