package unnamed

import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.work.ListenableWorker
import com.fennolor.aimatee.R
import kotlinx.collections.immutable.toImmutableList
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
     * Leaves first null, because bodies 0 to 2 read only second and third.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(null, second, third, kind)

    constructor(controller: VoiceCallController) : this(null, null, controller, 2)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                // Body 0 must run as a channel producer, or this cast fails.
                val producer = scope as ProducerScope<*>
                val source = second as VoiceEventSource
                val callId = third as String
                val connection = source.connect(callId)
                val streamState = StreamState()
                // Forwarding runs as a child of the producer, so it is cancelled along with the
                // producer.
                val job = producer.launch(
                    block = SessionEventForwarder(connection, source, producer, streamState, callId, 14),
                )
                // Suspends until the channel is closed or cancelled, then runs the close action
                // with the forwarding job.
                producer.awaitClose(StreamCloseAction(job, source, callId, 26))
                Unit
            }
            1 -> {
                val holder = second as ResultHolder
                val controller = third as VoiceCallController
                holder.value = controller.startVoiceCallUseCase(controller.crewId)
                Unit
            }
            2 -> startCall(scope, third as VoiceCallController)
            3 -> {
                val tracker = first as ConstraintsTracker
                val spec = second as WorkSpecRecord
                val listener = third as ConstraintsListener
                val flows = tracker.controllers
                    .filter { it.hasConstraint(spec) }
                    .map { it.track(spec.constraints) }
                // The listener hears only changes in the combined constraint state, not repeated
                // equal values.
                val combined = CombinedStatesFlow(4, flows.toList().toTypedArray()).distinctUntilChanged()
                combined.collect(ConstraintsCollector(listener, 16, spec))
                Unit
            }
            else -> {
                val worker = second as ListenableWorker
                val runner = first as WorkerRunner
                val spec = runner.spec
                val context = runner.context
                val foregroundUpdater = third as ForegroundNotifier
                val taskExecutor = runner.taskExecutor
                // Expedited work below API 31 has to be set up as foreground work first
                if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                    val mainExecutor = taskExecutor.mainExecutor
                    // Foreground setup runs on the main executor, and work starts only after it
                    // returns.
                    withContext(
                        mainExecutor.asCoroutineDispatcher(),
                        ForegroundSetupTask(worker, spec, foregroundUpdater, context, 27),
                    )
                }
                WorkLogger.get().debug(WorkerRunnerSupport.TAG, "Starting work for " + spec.workerClassName)
                val future = worker.startWork()
                WorkerRunnerSupport.awaitWork(future, worker)
            }
        }
    }

    private suspend fun startCall(scope: CoroutineScope, controller: VoiceCallController): Any? {
        val holder = ResultHolder()
        try {
            // On completion, withContext throws if the caller was cancelled, which would lose a
            // returned value. The holder keeps the start result either way.
            withContext(NonCancellable, VoiceCallStarter(holder, controller, 1))
        } catch (e: CancellationException) {
            // The start request ran without cancellation; its outcome is still handled below.
        }
        // No stored result means the use case did not finish, so state is left untouched.
        val result = holder.value as Result<VoiceSession>? ?: return Unit

        val session = result.getOrNull()
        // Checked after the start returns, because a hang-up or cancellation may have happened
        // meanwhile. The new session is ended on callScope, since this scope may be inactive.
        if (!scope.isActive || controller.isHungUp) {
            // The call was left while starting: end the session that was just created
            if (session != null) {
                Logger.warn("VoiceCall start completed after hang-up \u2014 ending call=%s", session.callId)
                controller.callScope.launch(NonCancellable, block = EndCallTask(controller, session))
            }
            return Unit
        }

        result.fold(
            onSuccess = { session ->
                val entries = session.entries.toImmutableList()
                controller.setState(
                    controller.state.copy(
                        callId = session.callId,
                        entries = entries,
                        quotaExceeded = false,
                    ),
                )
                val callId = session.callId
                controller.speech.abandonUtterance()

                // Open a fresh event channel when the call changes
                val eventBuffer = controller.eventBuffer
                if (!callId.isBlank()) {
                    // The lock keeps concurrent starts from creating two channels. The same call
                    // id with a live channel keeps the existing one.
                    synchronized(eventBuffer.lock) {
                        if (eventBuffer.callId != callId || eventBuffer.channel == null) {
                            eventBuffer.channel?.close()
                            // UNLIMITED capacity means senders never suspend waiting for the pump.
                            val channel = Channel<Any?>(Channel.UNLIMITED)
                            eventBuffer.channel = channel
                            eventBuffer.callId = callId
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
                        // When the tier is unknown, it is inferred from the reset policy. NEVER
                        // maps to FREE, and any other policy maps to PRO.
                        val plan = controller.subscriptionTier
                            ?: if (e.resetPolicy == QuotaResetPolicy.NEVER) QuotaMode.FREE else QuotaMode.PRO
                        val gate = QuotaGate.from(plan, e, null)
                        Logger.warn(
                            "VoiceCall start hit quota cap for agent=%s (plan=%s, planRequired=%b)",
                            controller.crewId, controller.subscriptionTier, e.requiredTier,
                        )
                        // quotaExceeded marks the quota case, which the busy and generic failures
                        // leave unchanged.
                        controller.setState(
                            controller.state.copy(
                                startError = QuotaInfo(
                                    e.limit,
                                    gate.mode == QuotaMode.FREE,
                                    gate.upgradeOffer != null,
                                ),
                                quotaExceeded = true,
                            ),
                        )
                    }
                    is ServiceBusyException -> {
                        Logger.warn("VoiceCall start hit service_busy retry=%ds", e.retryAfterSec)
                        controller.setState(
                            controller.state.copy(startError = BusyInfo(e.retryAfterSec)),
                        )
                    }
                    else -> {
                        Logger.error(e, "VoiceCall start failed for agent=%s", controller.crewId)
                        // When the exception has no message, the localized retry text is shown
                        // instead.
                        controller.setState(
                            controller.state.copy(
                                startError = ErrorInfo(
                                    e.message ?: controller.app.getString(R.string.voice_error_start_call_retry),
                                ),
                            ),
                        )
                    }
                }
            },
        )
        return Unit
    }
}
