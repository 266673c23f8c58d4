package com.fennolor.aimatee.core.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries "schedule a meeting" requests to whoever collects [requests].
 * The channel is unbuffered-unlimited, so requests queue until they are collected.
 * A blank kind suggestion is sent as null.
 */
class MeetingScheduleLauncher {
    data class ScheduleRequest(val kindSuggestion: String? = null)

    private val channel = Channel<ScheduleRequest>(capacity = Channel.UNLIMITED)
    val requests = channel.receiveAsFlow()

    fun request(kindSuggestion: String? = null) {
        /**
         * With unlimited capacity trySend does not fail for lack of room, and each queued request
         * reaches only one collector.
         */
        channel.trySend(
            ScheduleRequest(kindSuggestion = kindSuggestion?.takeIf { it.isNotBlank() }),
        )
    }
}
