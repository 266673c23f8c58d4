/*
 * Runs per-thread sync work for a ChatViewModel: marking the thread read, and copying stored
 * translations into the shared participant map before republishing UI state. Failures are logged
 * rather than thrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Coroutine bodies launched by [ChatViewModel] for one thread.
 */
internal class ThreadSyncCoroutine(private val owner: ChatViewModel, private val threadId: String) {

    suspend fun markRead() {
        owner.markThreadRead(threadId).onFailure { e -> Timber.w(e, "Aimatee thread markRead failed") }
    }

    /**
     * Merges this thread's stored translations into [ChatViewModel.participantsById],
     * leaving entries that are already present untouched.
     */
    suspend fun syncTranslations() {
        val translations = try {
            owner.translationService.getThreadTranslations(threadId, null)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not treated as a failed fetch.
            throw e
        } catch (e: Throwable) {
            Timber.w(e, "Thread translation hydration failed for %s", threadId)
            owner.initialized.set(false)
            emptyMap()
        }
        if (translations.isEmpty()) return
        // If another writer changes the map between the read and the compareAndSet, the merge is
        // redone on the new map so that writer's entries are not lost.
        while (true) {
            val current = owner.participantsById.value
            val merged = current.toMutableMap()
            for ((pid, text) in translations) {
                if (!merged.containsKey(pid)) merged[pid] = ParticipantEntry(text)
            }
            if (owner.participantsById.compareAndSet(current, merged)) break
        }
        owner.publishUiState()
    }
}
