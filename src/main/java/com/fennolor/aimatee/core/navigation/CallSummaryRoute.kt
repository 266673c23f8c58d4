package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

/** Parameters for the call summary screen. */
@Serializable
data class CallSummaryRoute(
    val callId: String,
)
