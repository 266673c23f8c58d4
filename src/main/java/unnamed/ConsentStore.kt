package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's analytics opt-in, kept in [prefs]; nothing is granted until the user opts in. */
class ConsentStore(@JvmField val prefs: SharedPreferences) {
    @JvmField
    val optInState = MutableStateFlow(prefs.getBoolean(KEY, false))

    fun isGranted(): Boolean = optInState.value

    companion object {
        const val KEY = "analytics_opt_in_v2"
    }
}
