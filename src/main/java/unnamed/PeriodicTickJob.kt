/*
 * Runs one of five bounded polling loops chosen by kind, each casting subject to its own type.
 * Each loop stops when a counter reaches its cap, but the counter sums only the requested delays,
 * so real elapsed time can be longer. Kind 0 re-drives calendar reviews, 1 copies media player
 * state into UI state, 2 ticks a timer, 3 advances buffered time while scoring, and the default
 * counts voice call turns.
 */
package unnamed

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PeriodicTickJob(val kind: Int, val subject: Any) {
    suspend fun CoroutineScope.run() {
        when (kind) {
            0 -> {
                val vm = subject as MeetingCalendarViewModel
                // The cap allows 20 passes of 15 s each, after one drive before the loop.
                val maxDurationMs = 5 * 60 * 1000L
                val pollingIntervalMs = 15_000L
                var timeoutLimit = 0L

                vm.driveAllReviews()
                while (timeoutLimit < maxDurationMs) {
                    delay(pollingIntervalMs)
                    timeoutLimit += pollingIntervalMs

                    // The check runs after each wait, so the loop exits before driving again once
                    // no targets remain.
                    if (vm.reviewTargets.isEmpty()) break
                    vm.driveAllReviews()
                    // Each pass stores the current time, so the trigger gets a new value.
                    vm._refreshTrigger.value = System.currentTimeMillis()
                }
                Unit
            }
            1 -> {
                val player = subject as MeetingPracticeViewModel
                var totalTime = 0L
                // Four hours at 250 ms per tick is at most 57,600 passes.
                val maxTime = 4 * 60 * 60 * 1000L
                val pollInterval = 250L
                while (totalTime < maxTime) {
                    delay(pollInterval)
                    totalTime += pollInterval

                    val wavPlayer = player.meetingWavPlayer
                    val mediaPlayer: MediaPlayer? = wavPlayer.mediaPlayer
                    if (mediaPlayer != null) {
                        // Errors from the player are ignored; the next tick tries again.
                        try {
                            val duration = mediaPlayer.duration
                            // Skipping a zero or negative duration avoids a bad divisor, and
                            // coerceIn clamps a position such as 1200 of 1000 to 1.0.
                            if (duration > 0) {
                                wavPlayer._progress.value =
                                    (mediaPlayer.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
                            }
                            wavPlayer._playing.value = mediaPlayer.isPlaying
                        } catch (e: Throwable) {
                        }
                    }

                    // This update also runs when mediaPlayer is null, so uiState takes the
                    // player's last stored values.
                    val uiState = player.uiState
                    uiState.update {
                        it.copy(
                            playing = player.meetingWavPlayer.playing.value,
                            progress = player.meetingWavPlayer.progress.value,
                        )
                    }

                    if (totalTime >= maxTime) break
                }
                Unit
            }
            2 -> {
                val timer = subject as TimerSession
                var currentUptimeMs = 0L
                val targetDurationMs = 60_000L
                val tickIntervalMs = 500L
                while (currentUptimeMs < targetDurationMs) {
                    delay(tickIntervalMs)
                    currentUptimeMs += tickIntervalMs
                    // onTick receives the summed delay, so it sees 500, 1000 and so on up to
                    // 60,000 over 120 ticks.
                    timer.onTick(currentUptimeMs)
                }
                Unit
            }
            3 -> {
                val vm = subject as ShadowingViewModel
                val maxDurationMs = 120000L
                val tickIntervalMs = 500L
                var accumulatedRunTime = 0L

                while (accumulatedRunTime < maxDurationMs) {
                    kotlinx.coroutines.delay(tickIntervalMs)
                    accumulatedRunTime += tickIntervalMs
                    val currentState = vm.uiState.value
                    // Any state other than Scoring ends the loop, so the 120 s cap (240 ticks)
                    // matters only while scoring continues.
                    if (currentState is ShadowingUiState.Scoring) {
                        vm.uiState.value = currentState.copy(
                            liveBufferedMs = accumulatedRunTime
                        )
                    } else {
                        break
                    }
                }
                Unit
            }
            else -> {
                val vm = subject as VoiceCallViewModel
                val maxHardenedDuration = 4 * 60 * 60 * 1000L
                var currentElapsed = 0L
                val tickInterval = 1_000L

                while (currentElapsed < maxHardenedDuration) {
                    delay(tickInterval)
                    currentElapsed += tickInterval

                    val ui = vm.currentState()
                    val isTurnActive = ui.callPhase is CallPhase.ActiveTurn ||
                            ui.callPhase is CallPhase.IdleTurn

                    // While the phase is neither kind of turn and not released, turnCount rises
                    // once per second; a released state in another phase just keeps waiting.
                    if (!isTurnActive && !ui.released) {
                        vm.setState(ui.copy(turnCount = ui.turnCount + 1))

                        // Force-close an utterance that has been open for 60 s or more.
                        if (vm.utteranceOpen) {
                            val openedAt = vm.utteranceStartedAt
                            // A start time of 0 counts as unset, so nothing is closed then.
                            if (openedAt != 0L && System.currentTimeMillis() - openedAt >= 60_000L) {
                                Logger.warnFormat(
                                    "VoiceCall turn exceeded %d ms with no release — closing it",
                                    60_000L,
                                )
                                vm.endUtterance()
                            }
                        }
                    } else if (isTurnActive) {
                        // An active or idle turn stops the loop whether or not the state is
                        // released.
                        break
                    }
                }
            }
        }
    }
}
