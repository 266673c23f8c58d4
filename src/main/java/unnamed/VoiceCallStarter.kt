/*
 * Runs a voice call start for a VoiceCallController and applies its outcome. Kind 2 runs the start
 * use case as a nested kind 1 body inside NonCancellable, which stores the Result in a
 * ResultHolder. The outcome is then handled in one of three ways. If the caller's scope is no
 * longer active or the call was hung up, any new session is ended. On success, the call id goes
 * into state, the event channel is replaced if needed and every observer job is relaunched. On
 * failure, a start error is chosen by exception type.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.work.ListenableWorker
import com.fennolor.aimatee.R
import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Voice call starter.
 *
 * Coroutine bodies selected by [kind]: opening the voice event stream (0), calling the start
 * use case (1), starting a voice call (2), forwarding constraint changes (3) and running work (4).
 */
class VoiceCallStarter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Used by startCall as (holder, controller, 1): second carries the ResultHolder and third the
     * controller, while first stays null.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(null, second, third, kind)

    /**
     * Builds the kind 2 body, with the controller carried in third.
     */
    constructor(controller: VoiceCallController) : this(null, null, controller, 2)

    /** Keeps the start use case's result across the non-cancellable start. */
    class ResultHolder {
        // Stays null until the kind 1 body has stored the use case's Result; startCall returns
        // early while it is null.
        var value: Any? = null
    }

    /**
     * Only kinds 1 and 2 are handled, and both return Unit; any other kind throws
     * IllegalArgumentException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            1 -> {
                val holder = second as ResultHolder
                val controller = third as VoiceCallController
                // The use case's Result is stored rather than returned, so startCall can read it
                // after the non-cancellable block.
                holder.value = controller.startVoiceCallUseCase(controller.crewId)
                Unit
            }
            2 -> startCall(scope, third as VoiceCallController)
            // Bodies 0 (the voice event stream), 3 and 4 (WorkManager's constraint and worker
            // lambdas, merged into this class) have no caller here: the stream is VoiceCallStreamClient's.
            else -> throw IllegalArgumentException("VoiceCallStarter kind $kind")
        }
    }

    private suspend fun startCall(scope: CoroutineScope, controller: VoiceCallController): Any? {
        val holder = ResultHolder()
        try {
            // NonCancellable keeps the start request running even if the caller is cancelled, so a
            // session the server creates is still seen and can be ended below.
            withContext(NonCancellable, VoiceCallStarter(holder, controller, 1))
        } catch (e: CancellationException) {
            // The start request ran without cancellation; its outcome is still handled below.
        }
        // A null value means the use case never stored a Result, so there is nothing to apply or
        // clean up.
        @Suppress("UNCHECKED_CAST")
        val result = holder.value as Result<VoiceCall>? ?: return Unit

        val session = result.getOrNull()
        // Checked after the start returns, because a hang-up or cancellation can happen while the
        // request is in flight.
        if (!scope.isActive || controller.isHungUp) {
            // The call was left while starting: end the session that was just created
            if (session != null) {
                Timber.w("VoiceCall start completed after hang-up \u2014 ending call=%s", session.callId)
                // Launched on callScope with NonCancellable, so the end request is not cancelled
                // together with the scope that was just left.
                controller.callScope.launch(NonCancellable, block = EndCallTask(controller, session))
            }
            return Unit
        }

        // The success branch sets quotaExceeded back to false, clearing the flag a previous quota
        // failure may have set.
        result.fold(
            onSuccess = { session ->
                controller.setState(
                    controller.currentState().copy(
                        callId = session.callId,
                        quotaExceeded = false,
                    ),
                )
                val callId = session.callId
                controller.abandonUtterance()

                // Open a fresh event channel when the call changes
                val eventBuffer = controller.eventBuffer
                if (!callId.isBlank()) {
                    // The lock makes checking and replacing the buffer's callId and channel one
                    // step. For example, if the buffer already holds call "a" with a channel,
                    // nothing changes; if it holds "b", its channel is closed and a new one is
                    // opened for "a".
                    synchronized(eventBuffer.lock) {
                        if (eventBuffer.callId != callId || eventBuffer.channel == null) {
                            eventBuffer.channel?.close()
                            // An unlimited channel means sends into it never suspend.
                            val channel = Channel<Any?>(Channel.UNLIMITED)
                            eventBuffer.channel = channel
                            eventBuffer.callId = callId
                            // The pump is started for the new call id and channel only.
                            eventBuffer.scope.launch(block = CallEventPump(eventBuffer, callId, channel, 10))
                        }
                    }
                }
                controller.lastActivityAt = System.currentTimeMillis()

                controller.eventsJob?.cancel()
                controller.eventsJob = controller.viewModelScope.launch(block = CallObserverTask(controller, 7))
                controller.levelJob?.cancel()
                controller.levelJob = controller.viewModelScope.launch(block = CallObserverTask(controller, 8))
                controller.stateJob?.cancel()
                controller.stateJob = controller.viewModelScope.launch(block = CallObserverTask(controller, 9))
                controller.greetingJob?.cancel()
                controller.greetingJob =
                    controller.viewModelScope.launch(block = CallSessionTask(controller, callId, 0))
                controller.transcriptJob?.cancel()
                controller.transcriptJob =
                    controller.viewModelScope.launch(block = CallSessionTask(controller, session.callId, 1))
                controller.usageJob?.cancel()
                controller.usageJob =
                    controller.viewModelScope.launch(block = CallSessionTask(controller, session.callId, 2))
                controller.silenceJob?.cancel()
                controller.silenceJob = controller.viewModelScope.launch(block = ControllerTask(controller, 4))
            },
            onFailure = { e ->
                when (e) {
                    is QuotaExceededException -> {
                        // Without a known subscription tier, a reset period of NEVER is logged as
                        // FREE and any other period as PRO.
                        val plan = controller.subscriptionTier
                            ?: if (e.info.period == ResetPeriod.NEVER) QuotaMode.FREE else QuotaMode.PRO
                        Timber.w(
                            "VoiceCall start hit quota cap for agent=%s (plan=%s, planRequired=%b)",
                            controller.crewId, plan, e.info.planRequired,
                        )
                        controller.setState(
                            controller.currentState().copy(
                                startError = e.info,
                                quotaExceeded = true,
                            ),
                        )
                    }
                    is HttpStatusException -> {
                        // The status code is logged as the retry delay in seconds and is also
                        // passed into BusyInfo.
                        Timber.w("VoiceCall start hit service_busy retry=%ds", e.statusCode)
                        controller.setState(
                            controller.currentState().copy(startError = BusyInfo(e.statusCode)),
                        )
                    }
                    else -> {
                        // Any other failure shows the exception message, or the localized retry
                        // text when the message is null.
                        Timber.e(e, "VoiceCall start failed for agent=%s", controller.crewId)
                        controller.setState(
                            controller.currentState().copy(
                                startError = ErrorInfo(
                                    e.message ?: controller.app.getString(R.string.voice_error_start_call_retry),
                                ),
                            ),
                        )
                    }
                }
            },
        )
        // Both the success and the failure paths end here with Unit.
        return Unit
    }
}
