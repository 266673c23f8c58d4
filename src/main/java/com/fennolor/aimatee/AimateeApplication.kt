package com.fennolor.aimatee

import android.app.Application
import androidx.work.Configuration
import com.fennolor.aimatee.core.di.FeatureModuleInitializer
import com.fennolor.aimatee.data.di.dataModule
import com.fennolor.aimatee.domain.di.domainModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import timber.log.Timber
import unnamed.KoinModules
import unnamed.StartupAndPrefetchTask
import unnamed.sessionGlueModule

/**
 * The app process: starts Koin with the app's modules and those the feature initializers hand
 * over, then runs the startup steps on the application scope.
 */
class AimateeApplication : Application(), Configuration.Provider {
    /** WorkManager starts on first use with the default settings (PaSubmitSync, PronModelSync). */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // A host that creates the Application more than once in a process keeps one Koin graph.
        GlobalContext.stopKoin()
        startKoin {
            androidContext(this@AimateeApplication)
            modules(appModules() + featureModules())
        }
        // Posted to the main thread, so the startup steps (which create the HTTP client) run once
        // onCreate has returned.
        applicationScope.launch(Dispatchers.Main) { StartupAndPrefetchTask().runStartup(this@AimateeApplication) }
    }

    /** Steps that need the graph and run once per process start. */
    suspend fun prepareStartup() {
    }

    companion object {
        /**
         * Feature initializers are named by string, as the navigation providers are, so a
         * feature left out of a build only shows up as a logged ClassNotFoundException.
         */
        private val FEATURE_INITIALIZERS = listOf(
            "com.fennolor.aimatee.feature.onboarding.di.OnboardingFeatureInitializer",
            "com.fennolor.aimatee.feature.today.di.TodayFeatureInitializer",
            "com.fennolor.aimatee.feature.aimateemeta.di.AimateeMetaFeatureInitializer",
            "com.fennolor.aimatee.feature.coworkerdms.di.CoworkerDmsFeatureInitializer",
            "com.fennolor.aimatee.feature.voiceplatform.di.VoicePlatformFeatureInitializer",
            "com.fennolor.aimatee.feature.meetingmode.di.MeetingModeFeatureInitializer",
            "com.fennolor.aimatee.feature.settings.di.SettingsFeatureInitializer",
            "com.fennolor.aimatee.feature.pronunciation.di.PronunciationFeatureInitializer",
        )

        /** The app's own modules: the shared singletons, the data layer and the use cases. */
        fun appModules(): List<Module> = listOf(KoinModules.module, dataModule, domainModule, sessionGlueModule)

        fun featureModules(): List<Module> = FEATURE_INITIALIZERS.flatMap { className ->
            try {
                (Class.forName(className).getDeclaredConstructor().newInstance() as FeatureModuleInitializer).koinModules
            } catch (e: Exception) {
                Timber.e(e, "Feature initializer not loaded: %s", className)
                emptyList()
            }
        }
    }
}
