/*
 * Serializable forget-thread reply; absent fields decode to ok true, purged zero.
 */
package com.fennolor.aimatee.data.service.memory

import kotlinx.serialization.Serializable

@Serializable
data class ForgetThreadResponseDto(
    val ok: Boolean = true,
    val purged: Int = 0
)
