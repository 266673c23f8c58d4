/*
 * Keeps the local caches tied to one user. adoptOwner and wipeAll both end in clearCaches.
 * clearCaches runs DataWipeJob body 0 on the IO dispatcher, then clears the practice hub snapshot.
 * It clears the snapshot through dataCache when one is given and through body 1 otherwise.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import com.fennolor.aimatee.core.voice.SavedCallStore
import com.fennolor.aimatee.core.voice.CallHistoryStore
import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageCacheOwnerManager(
    val context: Context,
    val messageCache: ChatCacheStore,
    val voiceEngine: CallHistoryStore,
    val dispatcher: CallConversationRecorder,
    val preferences: CallTurnAudioStore,
    val voiceListener: SavedCallStore,
    val dataCache: PracticeHubSnapshotCache?
) {


    suspend fun adoptOwner(userId: String) {
        val changed = try {
            messageCache.setOwner(userId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // If setOwner throws, nothing is cleared, so the cache and the other stores keep the
            // previous owner's data.
            Timber.w(e, "adoptOwner(%s) failed — cache keeps previous owner", userId)
            return
        }
        // The caches are wiped only when setOwner returns true.
        if (changed) {
            clearCaches()
        }
    }


    suspend fun wipeAll() {
        try {
            messageCache.clearAll()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.w(e, "wipeAll: messageCache clearAll failed")
        }
        // Runs even if clearAll failed, so the other stores are still cleared.
        clearCaches()
    }

    suspend fun clearCaches() {
        withContext(Dispatchers.IO) {
            wipe(0)
        }
        val snapshotCache = dataCache
        if (snapshotCache != null) {
            snapshotCache.clear()
        } else {
            withContext(Dispatchers.IO) {
                wipe(1)
            }
        }
    }

    /**
     * Runs a body of [DataWipeJob]: 0 deletes the call history, recordings, turn clips, saved
     * calls, meetings, pending PA results and shadowing takes; 1 the practice hub snapshot.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.wipe(caseId: Int): Any? =
        (DataWipeJob(this@MessageCacheOwnerManager, null, caseId) as suspend CoroutineScope.() -> Any?).invoke(this)

    companion object
}
