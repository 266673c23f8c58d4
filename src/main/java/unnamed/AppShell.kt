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
import kotlinx.coroutines.flow.Flow
import org.koin.compose.koinInject

/**
 * The app in its theme. The route handed to the navigation is the magic-link consume route
 * while the activity holds a token, else Today for a signed-in user and the welcome screen for a
 * signed-out one. Before the navigation host exists the route becomes its start destination;
 * afterwards a changed route is navigated to, so a link that arrives while the app runs opens too.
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
            token != null -> MagicLinkConsumeRoute(token)
            hasSession == true -> TodayRoute.INSTANCE
            else -> OnboardingWelcomeRoute.INSTANCE
        }
        val checkAppVersion = koinInject<CheckAppVersionUseCase>()
        val gate = remember(checkAppVersion) { ForceUpdateGateCheck(checkAppVersion) }
        var versionInfo by remember { mutableStateOf<AppVersionInfo?>(null) }
        LaunchedEffect(gate) { versionInfo = gate() }
        if (versionInfo?.forceUpdate == true) ForceUpdateScreen() else NavigationScaffold(route)
    }
}
