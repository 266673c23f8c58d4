/*
 * Tells whether a SharedPreferences file holds relevant data, but only once a suspend predicate
 * allows the check. keys is null for AllKeys.SET, and then any stored entry counts. Otherwise at
 * least one of the listed keys must be present.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PrefsKeysChecker(val context: Context, val prefsName: String, set: Set<*>, val predicate: SuspendPredicate, val action: PrefsAction) {
    val prefs = ExecutorLazy(SharedPrefsFactory(context, 0, prefsName))

    // null means every stored preference counts.
    val keys: Set<*>? = if (set === AllKeys.SET) null else IterableOps.toSet(set)

    suspend fun isPresent(value: Any?): Boolean {
        val shouldRun = predicate.invoke(value) as Boolean
        if (!shouldRun) {
            return false
        }
        val set = keys
        return if (set == null) {
            (this.prefs.value as SharedPreferences).all.isNotEmpty()
        } else {
            val sharedPrefs = this.prefs.value as SharedPreferences
            set.any { key -> sharedPrefs.contains(key as String) }
        }
    }
}
