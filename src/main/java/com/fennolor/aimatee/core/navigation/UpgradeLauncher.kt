/*
 * Queues upgrade requests from any caller and hands them to whoever collects the flow, each
 * request going to one collector only.
 */
package com.fennolor.aimatee.core.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class UpgradeLauncher {

    object UpgradeReason {
        const val MESSAGES = "MESSAGES"
        const val VOICE = "VOICE"
        const val MEETINGS = "MEETINGS"
        const val SOULS = "SOULS"
        const val CUSTOM_MEETING = "CUSTOM_MEETING"
        const val ROLE_SWITCH = "ROLE_SWITCH"
    }

    data class UpgradeRequest(
        val reason: String? = null,
    )

    /**
     * With an unlimited buffer, trySend never fails for lack of space, so requests sent before
     * collection starts are kept.
     */
    private val _requests = Channel<UpgradeRequest>(Channel.UNLIMITED)
    val requests = _requests.receiveAsFlow()

    fun request(reason: String? = null) {
        /**
         * Null or whitespace-only reasons are both sent as a request with a null reason.
         */
        _requests.trySend(UpgradeRequest(reason?.takeIf { it.isNotBlank() }))
    }
}
