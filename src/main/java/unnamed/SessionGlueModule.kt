package unnamed

import com.fennolor.aimatee.data.service.activity.ActivityServiceHttpImpl
import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The session glue: the activity pings and push-token upload ([PushRegistrar]) and the process
 * lifecycle observer that starts them.
 *
 * The activity service and the two use cases are declared here too, as in the data module's
 * service bindings and the domain module, until those come into the build (the same definitions
 * there override these).
 */
val sessionGlueModule = module {
    single { PushRegistrar(get(), get()) }
    single { AppLifecycleObserver(get()) }

    // Interim: the activity service of the data module's service bindings, and the domain module's use cases.
    single { ActivityServiceHttpImpl(get()) } bind ActivityRepository::class
    factory { ReportActivityUseCase(get()) }
    factory { RegisterPushTokenUseCase(get()) }
}
