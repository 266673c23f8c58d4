package unnamed

import com.fennolor.aimatee.data.service.activity.ActivityServiceHttpImpl
import com.fennolor.aimatee.data.service.push.PushTokenServiceHttpImpl
import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The session glue: the activity pings and push-token upload ([PushRegistrar]) and the process
 * lifecycle observer that starts them.
 *
 * The HTTP client, the activity and push-token services and their use cases are declared here
 * too, as in the data and domain modules, until those modules come into the build (the same
 * definitions there override these).
 */
val sessionGlueModule = module {
    single { PushRegistrar(get(), get()) }
    single { AppLifecycleObserver(get()) }

    // Interim: the data module's HTTP client and the two services, and the domain module's use cases.
    single { TokenStore(androidContext()) }
    single { ClientConfig() }
    single { RequestContext() }
    single { ErrorHandler() }
    single { ApiClient(get(), get(), get(), get()) }
    single { ActivityServiceHttpImpl(get()) } bind ActivityRepository::class
    single { PushTokenServiceHttpImpl(get()) } bind PushRepository::class
    factory { ReportActivityUseCase(get()) }
    factory { RegisterPushTokenUseCase(get()) }
}
