package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The process's foreground/background pings and the push-token upload. Registered on the process
 * lifecycle, it reports FOREGROUND when the app's first activity starts and BACKGROUND when the
 * last one stops.
 */
class PushRegistrar(
    val reportActivityUseCase: ReportActivityUseCase,
    val registerPushTokenUseCase: RegisterPushTokenUseCase,
) : DefaultLifecycleObserver {
    // One failed report does not cancel the next.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStart(owner: LifecycleOwner) {
        scope.launch(block = ForegroundReportCoroutine(this))
    }

    override fun onStop(owner: LifecycleOwner) {
        scope.launch(block = ReportBackgroundActivityCoroutine(this))
    }
}
