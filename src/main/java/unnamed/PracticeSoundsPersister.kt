/*
 * Persists the practice-sounds flag to DataStore; if anything fails, it logs the error and
 * restores the notifications toggle to previous.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.update

internal class PracticeSoundsPersister(private val vm: SettingsViewModel, private val enabled: Boolean, private val previous: Boolean) {

    suspend fun run() {
        runCatching {
            // A repository of another type makes this cast throw, which runCatching turns into the
            // rollback below.
            val context = (vm.preferences as PreferencesRepositoryImpl).context
            context.dataStore.edit { it[PRACTICE_SOUNDS_KEY] = enabled }
        }.onFailure { err ->
            Logger.error(err, "SettingsViewModel: persist practice sounds failed")
            // Put the toggle back to the value it had before the failed write.
            vm.state.update { state -> state.copy(notifications = state.notifications.copy(soundsEnabled = previous)) }
        }
    }
}
