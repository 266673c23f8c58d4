package com.fennolor.aimatee.core.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries "deck ready" signals in two ways: a state flow of the pending
 * auto-signal, deduplicated per deck, and a channel of explicit deep-link
 * requests that bypass the dedup memo.
 *
 * `reset()` clears all state, including the dedup memo.
 */
class PracticeReadyBus {
    data class Signal(val deckDate: String, val cardCount: Int)

    /** Current pending signal, or null. */
    private val signalFlow = MutableStateFlow<Signal?>(null)
    /**
     * Collectors of a StateFlow see only the latest value, so a signal replaced quickly may never
     * be seen.
     */
    val signals: StateFlow<Signal?> = signalFlow

    /**
     * Deep-link channel. Bypasses the dedup memo.
     */
    private val deepLinkChannel = Channel<Signal>(capacity = Channel.UNLIMITED)
    val deepLinks: Flow<Signal> = deepLinkChannel.receiveAsFlow()

    /** Last deck we signaled, so we don't fire twice in a row for the same deck. */
    private var lastReadyDeck: String? = null

    /**
     * Publishes [signal] and returns true, unless its deck is the one signaled last.
     * Does NOT touch the deep-link channel — use [requestDeepLink] for that.
     */
    fun signalReady(signal: Signal): Boolean {
        // Only the last deck is remembered: signals for decks A, B, A all publish, while A, A
        // publishes once.
        if (lastReadyDeck == signal.deckDate) return false
        signalFlow.value = signal
        lastReadyDeck = signal.deckDate
        return true
    }

    /**
     * Fire a deep-link navigation request. Bypasses the dedup memo.
     * Also clears any pending auto-signal so the two don't race.
     */
    fun requestDeepLink(signal: Signal) {
        // With unlimited capacity trySend does not fail for lack of room, and each request reaches
        // only one collector.
        deepLinkChannel.trySend(signal)
        // Clear pending so the auto-flow doesn't also fire later.
        signalFlow.value = null
    }

    /**
     * Clear the pending signal.
     */
    fun clearSignal() {
        // The dedup memo is kept, so the same deck stays suppressed until reset().
        signalFlow.value = null
    }

    /**
     * Full reset: clears pending signal + dedup memo.
     */
    fun reset() {
        signalFlow.value = null
        lastReadyDeck = null
    }
}
