/*
 * Serializable body with one required push token, sent under the push_token key.
 */
package com.fennolor.aimatee.data.service.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SignOutRequest(@SerialName("push_token") val pushToken: String)
