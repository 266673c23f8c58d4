/*
 * Serializable wrapper holding one Boolean flag, carried in JSON under the key opt_out.
 */
package com.fennolor.aimatee.data.service.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AnalyticsConsentDto(@SerialName("opt_out") val optOut: Boolean)
