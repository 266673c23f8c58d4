package unnamed

import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import com.fennolor.aimatee.push.AimateePushService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Uploads one rotated push token. The token is captured at construction and copied into every
 * instance create makes.
 */
class FcmTokenRotationUploader(val service: AimateePushService, val token: String, completion: Continuation<*>?) : SuspendLambda2(2, completion), Invokable2 {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return FcmTokenRotationUploader(service, token, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as FcmTokenRotationUploader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var r = result
        if (this.label != 0) {
            if (this.label != 1) {
                Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(r)
        } else {
            ResultChecks.throwOnFailure(r)
            // The use case comes from the service's lazy holder and is resolved only when this
            // body first runs.
            val registerPushToken = this.service.lazyService.value as RegisterPushTokenUseCase
            val input = RegisterPushTokenUseCase.Input(this.token)
            this.label = 1
            r = registerPushToken.invoke(input, this)
            if (r === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // A failed upload is only logged. Nothing retries it, and the coroutine still completes
        // with Unit.
        val e = Outcome.exceptionOrNull((r as Outcome).value)
        if (e != null) {
            Logger2.instance.error(e, "Failed to upload rotated FCM token")
        }
        return Unit
    }
}
