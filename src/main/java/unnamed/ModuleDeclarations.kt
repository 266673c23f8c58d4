package unnamed

import com.fennolor.aimatee.core.navigation.MeetingExitGuard
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher
import com.fennolor.aimatee.core.navigation.PracticeReadyBus
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import org.koin.core.module.Module

/**
 * The app-wide singletons: the launchers and buses that hand requests between screens, and the
 * meeting exit guard. [id] names the declaration [KoinModules] builds.
 */
class ModuleDeclarations(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { MeetingScheduleLauncher() }
        module.single { PracticeReadyBus() }
        module.single { UpgradeLauncher() }
        module.single { MeetingExitGuard() }
    }
}
