/*
 * Keeps each chat's messages in memory as a StateFlow, backed by one JSON file per chat, and ties
 * the whole cache to one signed-in owner id that is kept in a marker file. A chat's flow is filled
 * from its file the first time that chat is used. Each change made under the mutex first replaces
 * the flow's value and then rewrites the whole file. Upserts and puts are dropped while no owner
 * is set, and switching to a different owner wipes every chat first.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class ChatCacheStore(context: Context) {
    private val cacheDir = File(context.filesDir, "chat_cache").apply { mkdirs() }
    private val ownerFile = File(cacheDir, ".owner")
    private val mutex = Mutex()
    private val flows = ConcurrentHashMap<String, MutableStateFlow<List<Message>>>()
    /**
     * Restores the owner across restarts; a missing, blank or unreadable marker leaves the store
     * without an owner.
     */
    private var ownerId: String? = try {
        if (ownerFile.isFile) ownerFile.readText().trim().takeIf { it.isNotBlank() } else null
    } catch (e: Exception) {
        Timber.e(e, "Failed to read cache owner marker")
        null
    }

    // Deleted message ids, so later upserts do not bring them back
    private val timestamps = LinkedHashMap<String, CacheEntry>()
    private val json by lazy { Json { ignoreUnknownKeys = true } }

    private fun fileFor(chatId: String): File {
        // Every character outside letters, digits, underscore and hyphen becomes an underscore, so
        // "a/b.c" is stored as "a_b_c.json".
        val safe = chatId.replace(Regex("[^a-zA-Z0-9_-]"), "_")
        return File(cacheDir, "$safe.json")
    }

    private suspend fun flowFor(chatId: String): MutableStateFlow<List<Message>> {
        // Fast path with no thread switch; computeIfAbsent below still ensures that only one flow
        // is made per chat when two callers race.
        flows[chatId]?.let { return it }
        return withContext(Dispatchers.IO) {
            flows.computeIfAbsent(chatId) {
                val file = fileFor(chatId)
                val cached = try {
                    // A missing or undecodable file gives an empty list; the JSON parser skips
                    // fields that Message does not declare.
                    if (file.isFile) json.decodeFromString(ListSerializer(Message.serializer()), file.readText()) else emptyList()
                } catch (e: Exception) {
                    Timber.e(e, "Failed to read cached messages")
                    emptyList()
                }
                MutableStateFlow(cached)
            }
        }
    }

    /** The thread's cached messages as they change, starting with the current list. */
    suspend fun observeMessages(chatId: String): Flow<List<Message>> = flowFor(chatId).asStateFlow()

    /**
     * Reads the in-memory flow, which is first filled from the JSON file.
     */
    suspend fun loadMessages(chatId: String): List<Message> = mutex.withLock {
        flowFor(chatId).value
    }

    /** Not cancellable: once the in-memory list has changed, the file gets it too. */
    suspend fun writeMessages(chatId: String, messages: List<Message>) {
        withContext(Dispatchers.IO + NonCancellable) {
            fileFor(chatId).writeText(json.encodeToString(ListSerializer(Message.serializer()), messages))
        }
    }

    suspend fun deleteMessage(chatId: String, messageId: String) {
        mutex.withLock {
            val flow = flowFor(chatId)
            // Long.MAX_VALUE stands in for the creation time when the id is not in the list, so
            // the deletion is still recorded.
            val created = flow.value.find { it.messageId == messageId }?.timestamp ?: Long.MAX_VALUE
            val now = System.currentTimeMillis()
            timestamps[messageId] = CacheEntry(created, now)
            MessageMapper.pruneCache(timestamps, System.currentTimeMillis())
            val filtered = flow.value.filterNot { it.messageId == messageId }
            flow.value = filtered
            // The flow is updated even without an owner, but the file is written only when an
            // owner is set.
            if (ownerId != null) {
                writeMessages(chatId, filtered)
            }
        }
    }

    suspend fun upsertMessages(chatId: String, incoming: List<Message>) {
        mutex.withLock {
            if (ownerId == null) {
                Timber.w("upsertMessages dropped — no signed-in owner (signed-out WS straggler)")
                return
            }
            val flow = flowFor(chatId)
            // Keyed by id, so an incoming message replaces the cached one with the same id unless
            // that id was deleted. For example, [a@1, b@3] plus [b'@2, c@5], with c deleted, gives
            // [a@1, b'@2].
            val map = flow.value.associateBy { it.messageId }.toMutableMap()
            incoming.forEach {
                if (!timestamps.containsKey(it.messageId)) {
                    map[it.messageId] = it
                }
            }
            val merged = map.values.toList().sortedBy { it.timestamp }
            flow.value = merged
            writeMessages(chatId, merged)
        }
    }

    suspend fun putMessages(chatId: String, incoming: List<Message>) {
        mutex.withLock {
            if (ownerId == null) {
                Timber.w("putMessages dropped — no signed-in owner (signed-out WS/fetch straggler)")
                return
            }
            val flow = flowFor(chatId)
            // The merge rule for a full put lives in MessageMapper and receives the deleted-id map
            // and the current time.
            val merged = MessageMapper.mergeMessages(flow.value, incoming, timestamps, System.currentTimeMillis())
            flow.value = merged
            writeMessages(chatId, merged)
        }
    }

    /**
     * Takes no lock itself; setOwner and resetCache call it while they already hold the mutex.
     */
    suspend fun clearAll() {
        // Observers get an empty list first. After the map is cleared, the next flowFor builds a
        // new flow from the files that are left.
        flows.values.forEach { it.value = emptyList() }
        flows.clear()
        timestamps.clear()
        ownerId = null
        withContext(Dispatchers.IO) {
            // Only the .json chat files are removed here; listFiles can return null, and then
            // nothing is deleted.
            cacheDir.listFiles { file -> file.extension == "json" }?.forEach { it.delete() }
            ownerFile.delete()
        }
    }

    /**
     * Returns true only when a different owner replaces an existing one, which is when the cache
     * was wiped. A blank id, the same id, or the first sign-in returns false.
     */
    suspend fun setOwner(userId: String): Boolean {
        if (userId.isBlank()) return false
        return mutex.withLock {
            // Inside the inline withLock this returns from setOwner itself, and the lock is
            // released.
            if (ownerId == userId) return false
            val previous = ownerId
            if (previous != null) clearAll()
            ownerId = userId
            withContext(Dispatchers.IO) {
                ownerFile.writeText(userId)
            }
            previous != null
        }
    }

    suspend fun resetCache() = mutex.withLock {
        clearAll()
    }
}
