/*
 * Marks a coworker direct-message thread as read and loads its stored translations through the
 * view model. Thread ids starting with "coworker:" are skipped by both read paths, and a failed
 * read is logged and not rethrown.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CoworkerDmContinuation(private val viewModel: CoworkerDmViewModel) {

    suspend fun markLiveRead() {
        // Returns at once if no thread id is known yet, unlike markReadOnOpen, which waits for
        // one.
        val tid = viewModel.threadIdFlow.value ?: return
        if (tid.startsWith("coworker:")) return
        viewModel.markThreadRead(tid).onFailure { t ->
            Timber.d(t, "CoworkerDm[%s] live read-ack failed for %s", viewModel.coworkerId, tid)
        }
    }


    suspend fun markReadOnOpen() {
        // Suspends until the thread id flow holds a non-null value, then uses only that first
        // value.
        val tid = viewModel.threadIdFlow.filterNotNull().first()
        if (tid.startsWith("coworker:")) return
        viewModel.markThreadRead(tid).onFailure { t ->
            Timber.w(t, "CoworkerDm[%s] markRead on open failed for %s", viewModel.coworkerId, tid)
        }
    }


    suspend fun hydrateTranslations(threadId: String) {
        val map = runCatching {
            viewModel.translationService.getThreadTranslations(threadId, null)
        }.getOrElse { t ->
            if (t is CancellationException) throw t
            Timber.d(t, "Thread translation hydration failed for %s", threadId)
            viewModel.isBootstrapped.set(false)
            return@getOrElse emptyMap()
        }
        if (map.isEmpty()) return
        // Only fills in messages that have no translation state yet.
        viewModel.translations.update { cur ->
            val updated = cur.toMutableMap()
            for ((mid, text) in map) {
                // Existing entries win: if ids a and b arrive and a already has a state, only b is
                // added.
                if (mid !in updated) updated[mid] = TranslationState(text)
            }
            updated
        }
    }


    suspend fun awaitThread(threadId: String) =
        viewModel.observeThread(threadId).first { it != null }
}
