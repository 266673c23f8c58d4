/*
 * Builds the list of navigation registrars by loading a fixed set of feature provider classes by
 * name at run time, so this code needs no compile-time reference to the feature modules.
 * discoverFeatureNavigationProviders walks KNOWN_NAVIGATION_PROVIDERS in order, creates each class
 * through its no-arg constructor, casts it to FeatureNavigationProvider and keeps its
 * featureNavigationRegistrar. Each failure is logged and recorded. With failFast set, the recorded
 * failures are thrown together as one IllegalStateException; otherwise the caller gets whatever
 * loaded. Each call creates new provider instances and keeps no state between calls.
 */
package com.fennolor.aimatee.core.navigation

import timber.log.Timber

/**
 * Discovers and registers navigation providers from all feature modules.
 *
 * Each provider is listed by class name in [KNOWN_NAVIGATION_PROVIDERS].
 */
object FeatureNavigationRegistry {
    /**
     * Each value must be the exact fully qualified class name. If a provider class is moved or
     * renamed without updating it here, Class.forName throws and that provider is skipped.
     */
    private const val ONBOARDING_PROVIDER = "com.fennolor.aimatee.feature.onboarding.navigation.OnboardingNavigationProvider"
    private const val TODAY_PROVIDER = "com.fennolor.aimatee.feature.today.navigation.TodayNavigationProvider"
    private const val AIMATEEMETA_PROVIDER = "com.fennolor.aimatee.feature.aimateemeta.navigation.AimateeMetaNavigationProvider"
    private const val COWORKER_DMS_PROVIDER = "com.fennolor.aimatee.feature.coworkerdms.navigation.CoworkerDmsNavigationProvider"
    private const val VOICEPLATFORM_PROVIDER = "com.fennolor.aimatee.feature.voiceplatform.navigation.VoicePlatformNavigationProvider"
    private const val MEETINGMODE_PROVIDER = "com.fennolor.aimatee.feature.meetingmode.navigation.MeetingModeNavigationProvider"
    private const val SETTINGS_PROVIDER = "com.fennolor.aimatee.feature.settings.navigation.SettingsNavigationProvider"
    private const val PRONUNCIATION_PROVIDER = "com.fennolor.aimatee.feature.pronunciation.navigation.PronunciationNavigationProvider"

    /**
     * Explicit list of navigation provider class names, loaded by
     * [discoverFeatureNavigationProviders].
     */
    private val KNOWN_NAVIGATION_PROVIDERS = listOf(
        ONBOARDING_PROVIDER,
        TODAY_PROVIDER,
        AIMATEEMETA_PROVIDER,
        COWORKER_DMS_PROVIDER,
        VOICEPLATFORM_PROVIDER,
        MEETINGMODE_PROVIDER,
        SETTINGS_PROVIDER,
        PRONUNCIATION_PROVIDER,
    )

    /**
     * Formats one failure as an indented line. A throwable with no message shows as the text null.
     */
    private fun describeProviderFailure(failure: Pair<String, Throwable>): CharSequence =
        "  - ${failure.first}: ${failure.second.message}"

    /**
     * Instantiates each known navigation provider by class name through its
     * no-arg constructor; each provider implements [FeatureNavigationProvider].
     *
     * @param failFast When `true`, throws [IllegalStateException] if any provider
     *   fails to resolve.
     */
    fun discoverFeatureNavigationProviders(failFast: Boolean = false): List<FeatureNavigationRegistrar> {
        Timber.i("Loading navigation providers manually (failFast=$failFast)…")

        val registrars = mutableListOf<FeatureNavigationRegistrar>()
        val failures = mutableListOf<Pair<String, Throwable>>()

        for (className in KNOWN_NAVIGATION_PROVIDERS) {
            try {
                // Reflective creation can throw here: a class with no no-arg constructor, or one
                // that does not implement FeatureNavigationProvider, lands in the generic
                // Exception branch. Errors raised while loading are not caught and propagate to
                // the caller.
                val provider = Class.forName(className)
                    .getDeclaredConstructor()
                    .newInstance() as FeatureNavigationProvider

                Timber.i("Loaded navigation provider: ${provider.javaClass.simpleName}")
                registrars += provider.featureNavigationRegistrar
            } catch (e: ClassNotFoundException) {
                // Provider not installed in this build.
                Timber.e(e, "Navigation provider not found (may not be installed): $className")
                failures += className to e
            } catch (e: Exception) {
                // Class present but could not be instantiated or cast.
                Timber.e(e, "Failed to load navigation provider: $className")
                failures += className to e
            }
        }

        // Without failFast the result may be short. For example, with 8 known providers and 2
        // absent from the build, 6 registrars are returned and nothing is thrown.
        if (failFast && failures.isNotEmpty()) {
            val summary = failures.joinToString(
                separator = "\n",
                transform = ::describeProviderFailure,
            )
            // error throws IllegalStateException, so no registrars are returned even if some
            // providers loaded.
            error(
                "FeatureNavigationRegistry could not resolve ${failures.size} provider(s) — " +
                    "check the module list, R8 keep rules in app/proguard-rules.pro, and the " +
                    "package names in KNOWN_NAVIGATION_PROVIDERS:\n$summary",
            )
        }

        Timber.i("Manual loading: Total navigation providers loaded: ${registrars.size}")
        // Registrars keep the order of KNOWN_NAVIGATION_PROVIDERS, with failed entries left out.
        return registrars
    }

}
