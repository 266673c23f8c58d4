package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.fennolor.aimatee.R
import android.app.Activity
import android.content.ContextWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.createGraph
import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt
import com.fennolor.aimatee.core.navigation.CoworkerDmRoute
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar
import com.fennolor.aimatee.core.navigation.InboxListRoute
import com.fennolor.aimatee.core.navigation.OnboardingCrewRevealRoute
import com.fennolor.aimatee.core.navigation.OnboardingProfileRoute
import com.fennolor.aimatee.core.navigation.SettingsRoute
import com.fennolor.aimatee.core.navigation.TodayRoute
import kotlinx.coroutines.flow.Flow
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
import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt.dockRouteTabIndex
import com.fennolor.aimatee.core.navigation.PracticeDeckRoute
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveHasSessionUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.compose.koinInject
import timber.log.Timber

val progressOverviewRoute = ProgressOverviewRoute.INSTANCE

@OptIn(ExperimentalCoroutinesApi::class)
@Composable
fun NavigationScaffold(route: Any, navController: NavHostController = rememberNavController()) {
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
    // While this is null, only the progress indicator is shown and no nav host exists.
    var startDestination by remember { mutableStateOf<Any?>(null) }
    // Deep links wait until the host exists and the session is known; signed out, they are
    // dropped.
    suspend fun awaitSignedInHost(): Boolean {
        val signedIn = snapshotFlow { hasSession }.first { it != null } == true
        // The host has its graph once it shows an entry.
        if (signedIn) navController.currentBackStackEntryFlow.first()
        return signedIn
    }
    LaunchedEffect(themeSettings, navigator) {
        // A proactive-chat tap opens that DM thread.
        themeSettings.links.collect { link ->
            if (awaitSignedInHost()) navigator.openProactiveLink(link)
            else Timber.w("Dropping proactive deep link — no session")
        }
    }
    LaunchedEffect(bus, navigator) {
        // launchSingleTop keeps a repeated target from stacking a second copy on top of itself.
        bus.deepLinks.collect { target ->
            if (awaitSignedInHost()) {
                navController.navigate(PracticeDeckRoute(date = target.deckDate)) { launchSingleTop = true }
            } else {
                Timber.w("Dropping practice_ready deep link — no session")
            }
        }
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
            .map { user -> (user as UserProfile?)?.userId }
            .distinctUntilChanged()
            .flatMapLatest { userId ->
                inboxUseCase(userId)
                    .map { inbox -> (inbox as List<*>).sumOf { thread -> (thread as InboxThread).unreadCount } }
                    .catch { emit(0) }
            }
            .catch { emit(0) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, 0)
    }.collectAsState()
    LaunchedEffect(route) {
        // Route changes after the host exists are navigated to. Before that, the route becomes the
        // start destination instead.
        // A session that appears is not navigated to: the welcome or magic-link screen that signed in
        // goes on to the profile step or the inbox itself.
        if (route == TodayRoute.INSTANCE) return@LaunchedEffect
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
    // The dock's height as it last measured, kept while no dock shows: for a dock that shows again,
    // and for the profile prompt, which sits above the dock.
    var dockHeight by remember { mutableStateOf(0.dp) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background.asColor()),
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
                // A dock that shows again has its last measured height from the first frame on: it reports
                // a height only once laid out, and none while its size stays the same.
                if (dockTab != null) { if (dockInset == 0.dp) dockInset = dockHeight else dockHeight = dockInset }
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
                    CircularProgressIndicator(color = LocalAppColors.current.accent.asColor())
                }
            }
        }
        // The onboarding steps are the profile's own way through: the prompt leaves them free.
        val shownRoute = navController.currentBackStackEntryAsState().value?.destination?.route
        val onboardingStep = shownRoute == OnboardingProfileRoute::class.qualifiedName || shownRoute == OnboardingCrewRevealRoute::class.qualifiedName
        // Drawn over the nav host only for signed-in users whose loaded profile is not onboarded.
        if (hasSession == true && currentUser != null && (currentUser as UserProfile).needsOnboarding && !onboardingStep) {
            CompleteProfilePrompt(onComplete = navigator::navigateToOnboardingProfile, dockInset = if (dockRouteTabIndex(shownRoute) == null) 0.dp else dockHeight)
        }
        GlobalDialogs()
        SessionExpiryWatcher(hasSession)
        if (hasSession == true) {
            // Injected and collected only while signed in; leaving that state disposes the host.
            val notifier = koinInject<SessionNotifier>()
            SessionEventsHost(notifier.events, null)
            NotificationPermissionPrompt()
        }
    }
}

/** The dock's tabs, in dockRouteTabIndex order, each with the root route its tap opens. */
enum class DockTab(val label: String, val root: Any) {
    Today("Today", TodayRoute.INSTANCE),
    Chats("Chats", InboxListRoute.INSTANCE),
    Progress("Progress", ProgressOverviewRoute.INSTANCE),
    You("You", SettingsRoute.INSTANCE),
}

/** The height the dock covers at the bottom, for screens to keep their content above it. */
val LocalDockInset = compositionLocalOf { 0.dp }

/**
 * The app's navigator: the callbacks the feature screens navigate with (FeatureNavigator over
 * the nav controller), the dock's tab switches and the deep links the activity routes.
 */
class MainNavigator(
    val navController: NavHostController,
    meetingScheduleLauncher: MeetingScheduleLauncher,
    upgradeLauncher: UpgradeLauncher,
    private val featureNavigator: FeatureNavigator =
        FeatureNavigator(AppNavigator(navController), meetingScheduleLauncher, upgradeLauncher),
) : FeatureNavigationCallbacks by featureNavigator {

    fun selectTab(tab: DockTab) = featureNavigator.switchToTab(tab.root)

    /** A proactive-chat tap: the DM thread with the agent who wrote. */
    fun openProactiveLink(link: ProactiveDeepLink) {
        navController.navigate(CoworkerDmRoute(link.agentId, link.threadId, link.agentPersona)) {
            launchSingleTop = true
        }
    }

    /**
     * The host exists for a signed-in user: the dock's top-level routes are registered. The bus's
     * deep links are collected by the scaffold, and its pending signal is the practice hub's.
     */
    fun onSessionReady(@Suppress("UNUSED_PARAMETER") bus: PracticeReadyBus) {
        featureNavigator.registerTopLevelRoutes()
    }
}

/**
 * The navigation host: the feature providers register every route with its screen. Dock tab
 * changes slide by tab order; other pushes and pops slide a quarter width.
 */
@Composable
fun MainNavHost(
    navController: NavHostController,
    startDestination: Any,
    featureProviders: List<FeatureNavigationRegistrar>,
    navigator: MainNavigator,
) {
    val graph = remember(navController, startDestination, featureProviders, navigator) {
        navController.createGraph(startDestination) {
            for (provider in featureProviders) provider.registerComposable(this, navigator)
        }
    }
    val backStackEntry by navController.currentBackStackEntryAsState()
    val shownRoute = backStackEntry?.let(::routeWithArguments) ?: ""
    NavHost(
        navController = navController,
        graph = graph,
        // The route on screen, with its arguments, for tests and accessibility tooling.
        modifier = Modifier.fillMaxSize().semantics { testTag = shownRoute },
        enterTransition = {
            BottomNavTransitionsKt.dockTabEnterTransition(this) ?: BottomNavTransitionsKt.defaultNavEnterTransition(this)
        },
        exitTransition = {
            BottomNavTransitionsKt.dockTabExitTransition(this) ?: BottomNavTransitionsKt.defaultNavExitTransition(this)
        },
        popEnterTransition = {
            BottomNavTransitionsKt.dockTabEnterTransition(this) ?: BottomNavTransitionsKt.defaultNavPopEnterTransition(this)
        },
        popExitTransition = {
            BottomNavTransitionsKt.dockTabExitTransition(this) ?: BottomNavTransitionsKt.defaultNavPopExitTransition(this)
        },
    )
}

/** The destination's route pattern with each `{name}` filled from the entry's arguments. */
private fun routeWithArguments(entry: NavBackStackEntry): String {
    val pattern = entry.destination.route ?: return ""
    val arguments = entry.arguments ?: return pattern
    return Regex("\\{([^}]+)\\}").replace(pattern) { match ->
        arguments.getString(match.groupValues[1]) ?: ""
    }
}

/**
 * The dock: one item per tab, the selected one in the accent colour, Chats with the unread count.
 * It reports the height it covers through onInsetChange.
 */
@Composable
fun MainDock(dockTab: DockTab?, navigator: MainNavigator, unreadCount: Int, onInsetChange: (Dp) -> Unit) {
    val colors = LocalAppColors.current
    val density = LocalDensity.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface.asColor())
            .navigationBarsPadding()
            .onSizeChanged { size -> onInsetChange(with(density) { size.height.toDp() }) }
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val specs = DockTab.entries.map { tab ->
            BottomNavTabSpec(tab, tab.label, DockIcons.outlined, DockIcons.filled, if (tab == DockTab.Chats && unreadCount > 0) unreadCount else null)
        }
        for (spec in specs) {
            val selected = spec.tab == dockTab
            val color = (if (selected) colors.accent else colors.textSecondary).asColor()
            Column(
                modifier = Modifier
                    .clickable(enabled = !selected) { navigator.selectTab(spec.tab) }
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(if (selected) spec.iconFilled else spec.iconOutlined, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
                Text(
                    text = if (spec.badge != null) "${spec.label} (${spec.badge})" else spec.label,
                    color = color,
                    style = WeekFocalStyleLocal.LOCAL.current.labelLarge,
                )
            }
        }
    }
}

/** The dock's tab icons: plain placeholders, a ring for a tab and a disc for the selected one. */
object DockIcons {
    val outlined: ImageVector = ImageVector.Builder("DockTab", 24.dp, 24.dp, 24f, 24f).path(
        fill = null, stroke = SolidColor(Color.Black), strokeLineWidth = 2f,
    ) { moveTo(12f, 4f); arcToRelative(8f, 8f, 0f, true, true, 0f, 16f); arcToRelative(8f, 8f, 0f, true, true, 0f, -16f); close() }.build()
    val filled: ImageVector = ImageVector.Builder("DockTabSelected", 24.dp, 24.dp, 24f, 24f).path(
        fill = SolidColor(Color.Black),
    ) { moveTo(12f, 4f); arcToRelative(8f, 8f, 0f, true, true, 0f, 16f); arcToRelative(8f, 8f, 0f, true, true, 0f, -16f); close() }.build()
}

/** App-wide dialogs over every screen; none is in the build yet. */
@Composable
fun GlobalDialogs() {
}

/** Watches the session: a signed-in session that ends is logged; the route change shows welcome. */
@Composable
fun SessionExpiryWatcher(hasSession: Boolean?) {
    var previous by remember { mutableStateOf(hasSession) }
    LaunchedEffect(hasSession) {
        if (previous == true && hasSession == false) Timber.i("Session ended; showing the welcome screen")
        previous = hasSession
    }
}

/** A card over the bottom of the screen, above the dock's [dockInset], asking a signed-in user to finish the profile. */
@Composable
fun CompleteProfilePrompt(onComplete: () -> Unit, dockInset: Dp) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Box(modifier = Modifier.fillMaxSize().padding(16.dp).padding(bottom = dockInset), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // The card takes the taps on it: none falls through to the screen below.
                .pointerInput(Unit) { detectTapGestures() }
                .background(colors.brandSurface.asColor(), RoundedCornerShape(16.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(stringResource(R.string.onboarding_profile_prompt_title), color = colors.onBrandSurface.asColor(), style = type.titleMedium)
            Text(
                stringResource(R.string.onboarding_profile_prompt_body),
                color = colors.onBrandSurface.asColor(),
                style = type.bodyMedium,
            )
            Text(
                stringResource(R.string.settings_role_switch_continue),
                color = colors.onAccent.asColor(),
                style = type.labelLarge,
                modifier = Modifier
                    .background(colors.accent.asColor(), RoundedCornerShape(12.dp))
                    .clickable(onClick = onComplete)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}

/** Shows each session message as a snackbar, and hands it to onEvent when one is given. */
@Composable
fun SessionEventsHost(events: Flow<String>, onEvent: ((String) -> Unit)?) {
    val snackbars = remember { SnackbarHostState() }
    LaunchedEffect(events) {
        events.collect { message ->
            onEvent?.invoke(message)
            snackbars.showSnackbar(message)
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        SnackbarHost(snackbars)
    }
}

/**
 * Asks for the notification permission once (prefs `aimatee_notification_permission`): the asked
 * flag is saved before the request, so a denied or dismissed prompt is not shown again. The request
 * goes to the activity directly, as the answer is not used.
 */
@Composable
fun NotificationPermissionPrompt() {
    val context = LocalContext.current
    LaunchedEffect(context) {
        val prefs = context.getSharedPreferences("aimatee_notification_permission", 0)
        if (!prefs.getBoolean("post_notifications_asked", false)) {
            val granted = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
                PackageManager.PERMISSION_GRANTED
            prefs.edit().putBoolean("post_notifications_asked", true).apply()
            val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }
            if (!granted && activity != null) {
                ActivityCompat.requestPermissions(activity, arrayOf("android.permission.POST_NOTIFICATIONS"), 0)
            }
        }
    }
}
