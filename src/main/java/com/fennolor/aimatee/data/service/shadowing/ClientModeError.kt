package com.fennolor.aimatee.data.service.shadowing

import unnamed.PaReference
import unnamed.SkipReason

/**
 * Built by ShadowingErrorMapper.clientModeError, which returns null when a response matches none
 * of these.
 */
sealed interface ClientModeError {
    data class RefStale(val paRef: PaReference?) : ClientModeError {
        // The reference itself is left out of the string form.
        override fun toString(): String = "RefStale"
    }
    data class UnavailableOnDevice(val reason: SkipReason?) : ClientModeError
    data object UpdateRequired : ClientModeError
    /**
     * code is the server's non-blank error string, or "unprocessable" when the body gives none.
     */
    data class Rejected(val code: String) : ClientModeError
}
