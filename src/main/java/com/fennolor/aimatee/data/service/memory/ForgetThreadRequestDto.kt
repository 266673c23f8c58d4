/*
 * Serializable request body naming the thread to forget, sent as thread_id.
 */
package com.fennolor.aimatee.data.service.memory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForgetThreadRequestDto(
    @SerialName("thread_id") val threadId: String
)
