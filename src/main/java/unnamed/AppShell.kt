@file:JvmName("AppShellKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.fennolor.aimatee.core.navigation.MagicLinkConsumeRoute
import com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute
import com.fennolor.aimatee.core.navigation.TodayRoute
import com.fennolor.aimatee.domain.usecase.appversion.CheckAppVersionUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveHasSessionUseCase
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.koin.compose.koinInject

/**
 * The app in its theme. The route handed to the navigation is Today for a signed-in user and the
 * welcome screen for a signed-out one. Before the navigation host exists the route becomes its start
 * destination; afterwards a session that ends goes to the welcome screen (a sign-in's own screen
 * navigates on, NavigationScaffold). A magic-link token the activity holds
 * opens its consume route over that once the host exists (at the start or while the app runs), so
 * back from the consume screen leads there; the route carries the token on, and the activity's is cleared.
 * A build the server no longer supports ([ForceUpdateGateCheck], asked once at the start) shows
 * the update screen instead; a check that fails lets the app through.
 */
@Composable
fun AimateeApp(magicLinkTokenState: MutableState<String?>) {
    AimateeTheme {
        val observeHasSession = koinInject<ObserveHasSessionUseCase>()
        val hasSession by remember(observeHasSession) { observeHasSession(Unit) as Flow<Boolean> }.collectAsState(null)
        val token = magicLinkTokenState.value
        val route: Any = when {
            hasSession == true -> TodayRoute.INSTANCE
            else -> OnboardingWelcomeRoute.INSTANCE
        }
        val navController = rememberNavController()
        LaunchedEffect(token) {
            if (token == null) return@LaunchedEffect
            navController.currentBackStackEntryFlow.first()
            navController.navigate(MagicLinkConsumeRoute(token))
            magicLinkTokenState.value = null
        }
        val checkAppVersion = koinInject<CheckAppVersionUseCase>()
        val gate = remember(checkAppVersion) { ForceUpdateGateCheck(checkAppVersion) }
        var versionInfo by remember { mutableStateOf<AppVersionInfo?>(null) }
        LaunchedEffect(gate) { versionInfo = gate() }
        // The scaffold fixes its start destination from this route, so it waits until the session is known here too.
        if (versionInfo?.forceUpdate == true) ForceUpdateScreen() else if (hasSession != null) NavigationScaffold(route, navController)
    }
}
