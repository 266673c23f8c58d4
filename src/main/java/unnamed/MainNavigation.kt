package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.fennolor.aimatee.core.navigation.FeatureNavigationRegistry
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher
import com.fennolor.aimatee.core.navigation.PracticeReadyBus
import com.fennolor.aimatee.core.navigation.ProgressOverviewRoute
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import com.fennolor.aimatee.core.navigation.dockRouteTabIndex
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveHasSessionUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.compose.koinInject

val progressOverviewRoute = ProgressOverviewRoute

@OptIn(ExperimentalCoroutinesApi::class)
@Composable
fun NavigationScaffold(route: String, navController: NavHostController = rememberNavController()) {
    val bus = koinInject<PracticeReadyBus>()
    val meetingLauncher = koinInject<MeetingScheduleLauncher>()
    val upgradeLauncher = koinInject<UpgradeLauncher>()
    // Rebuilt only when the controller or either launcher changes, so the same navigator survives
    // recomposition.
    val navigator = remember(navController, meetingLauncher, upgradeLauncher) {
        MainNavigator(navController, meetingLauncher, upgradeLauncher)
    }
    // Providers are discovered once per composition, not on every recomposition.
    val featureProviders = remember { FeatureNavigationRegistry.discoverFeatureNavigationProviders(false) }
    val observeCurrent = koinInject<ObserveCurrentUserUseCase>()
    val observeHasSession = koinInject<ObserveHasSessionUseCase>()
    val themeSettings = koinInject<ThemeSettings>()
    val coroutineScope = rememberCoroutineScope()
    // null until the session state is known
    val hasSession by remember(observeHasSession, coroutineScope) {
        // After the first emission the value is only true or false; a null session counts as
        // signed out.
        observeHasSession(Unit)
            .map { session -> session == true }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }.collectAsState()
    LaunchedEffect(themeSettings, navigator) {
        themeSettings.load()
    }
    LaunchedEffect(bus, navigator) {
        // launchSingleTop keeps a repeated target from stacking a second copy on top of itself.
        bus.collect { target -> navController.navigate(target.forCefrLevel) { launchSingleTop = true } }
    }
    val currentUserState = remember(observeCurrent, coroutineScope) {
        observeCurrent(Unit).stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }.collectAsState()
    val currentUser = currentUserState.value
    val inboxUseCase = koinInject<ObserveInboxUseCase>()
    val unreadCount by remember(inboxUseCase, coroutineScope) {
        // The inbox is resubscribed only when the user id changes. flatMapLatest drops the
        // previous user's inbox, and any inbox error shows 0 unread.
        snapshotFlow { currentUserState.value }
            .map { user -> user?.id }
            .distinctUntilChanged()
            .flatMapLatest { userId -> inboxUseCase(userId) }
            .map { inbox -> inbox.unreadCount }
            .catch { emit(0) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, 0)
    }.collectAsState()
    // While this is null, only the progress indicator is shown and no nav host exists.
    var startDestination by remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(route) {
        // Route changes after the host exists are navigated to. Before that, the route becomes the
        // start destination instead.
        if (startDestination != null) navController.navigate(route)
    }
    LaunchedEffect(hasSession, currentUser, route) {
        // The start destination is fixed once the session is known and the user is either signed
        // out or loaded, so signed-in screens never start without a user.
        if (startDestination == null && hasSession != null && (hasSession == false || currentUser != null)) {
            startDestination = route
        }
    }
    LaunchedEffect(hasSession) {
        // Losing the session state returns to the spinner, and the host is rebuilt with the route
        // that is current at that time.
        if (hasSession == null) startDestination = null
    }
    LaunchedEffect(hasSession, startDestination) {
        if (hasSession == true && startDestination != null) {
            // Runs once the host exists, and again whenever the start destination is replaced
            // while signed in.
            navigator.onSessionReady(bus)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
    ) {
        Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing)) {
            // The local copy lets the delegated state be smart-cast to non-null.
            val destination = startDestination
            if (destination != null) {
                // This is kept inside the branch, so the inset resets to zero whenever the host
                // leaves composition.
                var dockInset by remember { mutableStateOf(0.dp) }
                CompositionLocalProvider(LocalDockInset provides dockInset) {
                    MainNavHost(navController, destination, featureProviders, navigator)
                }
                val backStackEntry by navController.currentBackStackEntryAsState()
                val dockTab = dockRouteTabIndex(backStackEntry?.destination?.route)?.let { DockTab.entries[it] }
                // Screens without a dock get no bottom inset, even while the dock's exit animation
                // is still running.
                if (dockTab == null) dockInset = 0.dp
                AnimatedVisibility(
                    visible = dockTab != null,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = fadeIn(tween(220)) + slideInVertically(tween(220)) { it },
                    exit = fadeOut(tween(160)) + slideOutVertically(tween(160)) { it },
                ) {
                    // During the exit animation this content stays composed with a null dockTab.
                    MainDock(dockTab, navigator, unreadCount, onInsetChange = { dockInset = it })
                }
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = LocalAppColors.current.primary)
                }
            }
        }
        // Drawn over the nav host only for signed-in users whose loaded profile is not onboarded.
        if (hasSession == true && currentUser != null && !currentUser.isOnboarded) {
            CompleteProfilePrompt()
        }
        GlobalDialogs()
        SessionExpiryWatcher(hasSession)
        if (hasSession == true) {
            // Injected and collected only while signed in; leaving that state disposes the host.
            val notifier = koinInject<SessionNotifier>()
            SessionEventsHost(notifier.events, null)
        }
    }
}
