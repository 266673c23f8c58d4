package unnamed

import com.fennolor.aimatee.core.navigation.MeetingExitGuard
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher
import com.fennolor.aimatee.core.navigation.PracticeReadyBus
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import org.koin.core.module.Module

/**
 * The app-wide singletons: the launchers and buses that hand requests between screens (the
 * proactive deep-link channel ThemeSettings first), the meeting exit guard and the session
 * notifier. [id] names the declaration [KoinModules] builds.
 */
class ModuleDeclarations(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { ThemeSettings() }
        module.single { MeetingScheduleLauncher() }
        module.single { PracticeReadyBus() }
        module.single { UpgradeLauncher() }
        module.single { MeetingExitGuard() }
        module.single { SessionNotifier() }
    }
}
