package com.fennolor.aimatee.domain.usecase.shadowing

import unnamed.ModelSkipReason

/**
 * Sealed status of the local scoring engine: loading, ready, scoring on the
 * server, or unsupported.
 *
 * The Unsupported branch carries a [ModelSkipReason] explaining why local
 * scoring is not available.
 */
sealed interface LocalEngineStatus {
    data object Loading : LocalEngineStatus
    data object Ready : LocalEngineStatus
    /**
     * Only this case carries data; the others are singletons, and a when over this interface must
     * cover all four.
     */
    data class Unsupported(val reason: ModelSkipReason) : LocalEngineStatus
    data object ServerScoring : LocalEngineStatus
}
