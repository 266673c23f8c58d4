package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class Push(
  val store: MeetingActiveViewModel,
  val mode: Int,
) {

  suspend fun run() = when (this.mode) {
    0 -> this.tickElapsed()
    1 -> this.refreshWhileIdle()
    2 -> this.countHandRaise()
    else -> this.runTimer()
  }

  /**
   * Updates [MeetingActiveUiState.elapsedSeconds] every second from [System.currentTimeMillis]
   * while the meeting is not paused.
   */
  private suspend fun tickElapsed() {
    var attempts = 0L
    // 14,400,000 ms is 14,400 one-second ticks; the limit counts delays only, not wall time.
    val deadline = 14400000L
    while (attempts < deadline) {
      val intervalMs = 1000L
      delay(intervalMs)
      attempts += intervalMs
      val currentState = this.store.uiState
      currentState.update { state ->
        if (!state.isPaused) {
          // Derived from the wall clock, so delay drift never builds up: 65,400 ms since start
          // gives 65.
          state.copy(elapsedSeconds = ((System.currentTimeMillis() - this.store.startTimeMillis) / 1000L).toInt())
        } else {
          state
        }
      }
    }
  }

  /**
   * Every seven seconds launches a refresh while the meeting is live and nothing else is going on.
   */
  private suspend fun refreshWhileIdle() {
    var attempts = 0L
    val deadline = 14400000L
    while (attempts < deadline) {
      val intervalMs = 7000L
      delay(intervalMs)
      attempts += intervalMs
      val state = this.store.uiState.value
      // A refresh is skipped while a dismiss or crew job is still set.
      if (state.isMeetingLive() && !state.isLocalUserSpeaking() && !state.isPaused && !state.isUserHandRaised && state.dismissJob == null && state.crewJob == null) {
        this.store.viewModelScope.launch(block = UiStateRefreshTask(this.store, null, 4))
      }
    }
  }

  /**
   * Counts the seconds a hand is raised, for up to 120 seconds.
   */
  private suspend fun countHandRaise() {
    var attempts = 0L
    // 120 ticks; each writes the seconds counted so far, 1 through 120.
    val deadline = 120000L
    val intervalMs = 1000L
    while (attempts < deadline) {
      delay(intervalMs)
      attempts += intervalMs
      val elapsedSeconds = (attempts / 1000L).toInt()
      this.store.uiState.update {
        // Ticks keep counting while the hand is down; only the state update is skipped.
        if (it.isUserHandRaised) {
          it.copy(handRaiseSecondsLeft = elapsedSeconds)
        } else {
          it
        }
      }
    }
  }

  /**
   * Ticks the timer every second until it reports done.
   */
  private suspend fun runTimer() {
    var attempts = 0L
    val deadline = 14400000L
    while (attempts < deadline) {
      val intervalMs = 1000L
      delay(intervalMs)
      attempts += intervalMs
      this.store.tickTimer()
      // Checked after each tick, so at least one tick always runs.
      if (this.store.uiState.value.isTimerDone()) break
    }
  }
}
