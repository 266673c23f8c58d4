package unnamed

import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

/** [VoiceCallController.observe] as the job [VoiceCallStarter] launches for [kind] (7, 8 or 9). */
class CallObserverTask(private val controller: VoiceCallController, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.observe(kind)
}

/** [VoiceCallController.runSession] for one call, as [VoiceCallStarter] launches it for [kind] (0, 1 or 2). */
class CallSessionTask(
    private val controller: VoiceCallController,
    private val callId: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.runSession(callId, kind)
}

/** The controller's watchdog job; [VoiceCallStarter] launches kind 4, the silence watchdog. */
class ControllerTask(private val controller: VoiceCallController, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.watchSilence()
}

/** Ends [session] on the server: a start that completed after the user hung up. */
class EndCallTask(private val controller: VoiceCallController, private val session: VoiceCall) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.endVoiceCallUseCase(EndVoiceCallUseCase.Input(session.callId))
            .exceptionOrNull()?.let { Timber.e(it, "VoiceCall late end failed call=%s", session.callId) }
    }
}

/** The event channel of the current call, opened by [VoiceCallStarter] under [lock]. */
class CallEventBuffer {
    val lock = Any()
    var callId: String? = null
    var channel: Channel<Any?>? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/** Drains the call's event channel until it is closed, logging each event. */
class CallEventPump(
    private val buffer: CallEventBuffer,
    private val callId: String,
    private val channel: Channel<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in channel) Timber.d("VoiceCall event call=%s %s", callId, event)
    }
}
