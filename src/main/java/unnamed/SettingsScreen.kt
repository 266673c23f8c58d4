@file:JvmMultifileClass
@file:JvmName("Ranges")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import org.koin.compose.viewmodel.koinViewModel

/**
 * The settings tab (SettingsRoute): the account, usage, voice, notifications, privacy and about
 * sections, and the paywall, which any [com.fennolor.aimatee.core.navigation.UpgradeLauncher]
 * request opens over it. A null [modifier] is [Modifier]; a null [viewModel] is the graph's.
 */
@Composable
fun FeatureScreen(callbacks: FeatureNavigationCallbacks, modifier: Modifier?, viewModel: SettingsViewModel?) {
    val vm = viewModel ?: koinViewModel<SettingsViewModel>()
    LaunchedEffect(vm) { vm.openRequestedPaywalls() }
    SettingsScreenContent(callbacks, modifier ?: Modifier, vm)
}
