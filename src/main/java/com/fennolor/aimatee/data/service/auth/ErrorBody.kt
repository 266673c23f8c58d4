/*
 * Serializable error payload whose error and message fields decode as empty strings when missing.
 */
package com.fennolor.aimatee.data.service.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorBody(
    val error: String = "",
    val message: String = "",
)
