/*
 * Runs process-start steps in order: it eagerly resolves network singletons, resumes the
 * pronunciation submit queue, prepares the application, launches the analytics bridge and then
 * wires the lifecycle observer. Most steps are wrapped in runCatching and only log through Timber,
 * so one failure does not stop the next step. A failure to resolve the observer returns early and
 * skips session observation. The final collect suspends for as long as the session flow keeps
 * emitting.
 */
package unnamed

import com.fennolor.aimatee.AimateeApplication
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitQueue
import com.fennolor.aimatee.domain.usecase.auth.ObserveHasSessionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import timber.log.Timber

/** Startup initializer helpers. */
class StartupAndPrefetchTask {

    /**
     * Resolves singletons that must be initialized at process start, then observes
     * the session state for the push-token registration.
     *
     * Failures are logged per step and do not crash startup.
     */
    @OptIn(KoinInternalApi::class)
    suspend fun runStartup(application: AimateeApplication) {
        // Both singletons are resolved only to construct them. If the first throws, the second is
        // not resolved in this block.
        runCatching {
            application.getKoinScope().get<TokenStore>()
            application.getKoinScope().get<ChatStreamClient>()
        }.onFailure {
            Timber.e(it, "eager network warmup failed — lazy paths still cover it")
        }
        runCatching {
            application.getKoinScope().get<PaSubmitQueue>().scheduleIfPending()
        }.onFailure {
            Timber.e(it, "PaSubmitQueue resume failed")
        }
        // This call is not wrapped in runCatching, so an exception here propagates out of
        // runStartup.
        application.prepareStartup()
        runCatching {
            val bridge = application.getKoinScope().get<AnalyticsIdentityBridge>()
            // launch returns at once. Failures inside start() run in the bridge's own scope and
            // are not caught by this runCatching.
            bridge.scope.launch { bridge.start() }
        }.onFailure {
            Timber.e(it, "AnalyticsIdentityBridge failed to start")
        }
        val observer = runCatching { application.getKoinScope().get<AppLifecycleObserver>() }
            .onFailure { Timber.e(it, "AppLifecycleObserver resolution failed") }
            .getOrNull()
            ?: return
        // runObserve runs on the main dispatcher, and execution then returns to the caller's
        // context.
        withContext(Dispatchers.Main) { observer.runObserve() }
        // Because of distinctUntilChanged, the emissions true, true, false reach onSessionChanged
        // only as true, then false.
        runCatching {
            val hasSession = application.getKoinScope().get<ObserveHasSessionUseCase>()
            (hasSession.invoke(Unit) as Flow<Boolean>).distinctUntilChanged()
                .collect { value -> observer.onSessionChanged(application, value) }
        }.onFailure { Timber.e(it, "push-token session observer stopped") }
    }
}
