package unnamed

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlin.reflect.KClass

/**
 * The navigation controller as FeatureNavigator drives it: navigation with options, and the
 * top-level (dock) route classes it has registered.
 */
class AppNavigator(val controller: NavHostController) {
    private val topLevelRoutes = linkedSetOf<KClass<*>>()

    /** Marks a route class as top-level; adding one twice keeps one entry. */
    fun add(route: KClass<*>) {
        topLevelRoutes += route
    }

    fun navigate(options: NavOptionsBuilder.() -> Unit, route: Any) {
        controller.navigate(route, options)
    }
}

/**
 * The options FeatureNavigator navigates with, by kind: a call summary replaces the call screen,
 * a meeting's result or review wait replaces the meeting room, and every other push reuses the
 * top entry when it is the same destination.
 */
class NavigateOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
        when (kind) {
            14 -> builder.popUpTo<com.fennolor.aimatee.core.navigation.VoiceCallRoute> { inclusive = true }
            13, 16 -> builder.popUpTo<com.fennolor.aimatee.core.navigation.MeetingScreenRoute> { inclusive = true }
        }
    }
}

/**
 * Resets the back stack: everything up to and including the graph's root entry is popped, so the
 * destination navigated to becomes the only entry. The kind says which reset (0 Today after
 * onboarding, 1 the inbox, 2 the welcome screen); all three clear the same way.
 */
class TabResetOptions(
    private val navigator: FeatureNavigator,
    @Suppress("unused") private val kind: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navigator.navigator.controller.graph.id) { inclusive = true }
        builder.launchSingleTop = true
    }
}
