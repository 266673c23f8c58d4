/*
 * Dispatches on kind to one of six suspend bodies, casting data to the receiver that body expects.
 * Kind 0 removes migrated SharedPreferences keys, kind 1 invokes a SuspendAction, and kinds 2 and
 * 4 push a selected consent value to the consent manager. Kind 3 passes a RecordLoop and 3000L to
 * t72.V, and any other kind suspends until its stored continuation is resumed.
 */
package unnamed

import android.content.SharedPreferences
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs one of several suspend tasks; [kind] selects the task and [data] is its captured receiver.
 */
internal class SuspendTaskContinuation(private val kind: Int, private val data: Any?) {

    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                // Removes the migrated keys (or every key) and deletes the preferences file once it is empty.
                val migration = data as y95
                val edit = (migration.e.value as SharedPreferences).edit()
                // A null key set stands for all keys, so the editor is cleared instead.
                val keySet = migration.f as MutableSet<String>?
                if (keySet == null) {
                    edit.clear()
                } else {
                    val iterator = keySet.iterator()
                    while (iterator.hasNext()) {
                        edit.remove(iterator.next())
                    }
                }
                // commit writes synchronously and reports success; on false the block logs and
                // returns null instead of Unit, leaving the key set intact.
                if (edit.commit()) {
                    // The file is deleted only when nothing remains in it and the context field is
                    // non-null.
                    if ((migration.e.value as SharedPreferences).all.isEmpty()) {
                        val context = migration.c
                        if (context != null) {
                            context.deleteSharedPreferences(migration.d)
                        }
                    }
                    if (keySet != null) {
                        keySet.clear()
                    }
                    Unit
                } else {
                    kj1.g("Unable to delete migrated keys from SharedPreferences.")
                    null
                }
            }
            1 -> {
                (data as SuspendAction).invoke()
            }
            2 -> {
                val source = data as TextSelectionSource
                val selection = source.currentSelection()
                if (selection != null) {
                    val key = selection.n as AnnotatedText
                    val value = selection.o as ConsentChecks
                    val consentManager = source.consentManager
                    if (consentManager != null) {
                        consentManager.update(key, value.packed)
                    }
                }
                Unit
            }
            3 -> {
                val observeCurrentUser = data as ObserveCurrentUserUseCase
                t72.V(3000L, RecordLoop(observeCurrentUser, null, 20))
            }
            4 -> {
                val viewModel = data as ConsentViewModel
                viewModel.prepare()
                val pending = ConsentViewModel.pendingSelection(viewModel)
                if (pending != null) {
                    val key = pending.n as String
                    val value = pending.o as ConsentChecks
                    val consentManager = viewModel.consentManager
                    if (consentManager != null) {
                        consentManager.update(key, value.packed)
                    }
                }
                // Set after the update attempt, even when there is no pending selection or no
                // consent manager.
                viewModel.initialized = true
                Unit
            }
            else -> {
                val scope = data as Scope2
                val state = scope.state
                // Marks the state as waiting and stores the continuation; the coroutine stays
                // suspended until code holding scope.continuation resumes or cancels it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    state.isWaiting.value = true
                    scope.continuation = continuation
                }
                Unit
            }
        }
    }
}
